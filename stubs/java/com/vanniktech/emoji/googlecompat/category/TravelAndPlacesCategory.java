// Stand-in for com.vanniktech.emoji.googlecompat.category.TravelAndPlacesCategory (vanniktech Emoji google-compat,
// not served here): vehicles and places.
package com.vanniktech.emoji.googlecompat.category;

public final class TravelAndPlacesCategory extends RangeCategory {

    public TravelAndPlacesCategory() {
        super(new int[]{0x1F680, 0x1F6C5}, new int[]{});
    }
}
