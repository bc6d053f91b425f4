// Stand-in for com.vanniktech.emoji.googlecompat.category.ActivitiesCategory (vanniktech Emoji google-compat,
// not served here): celebrations, arts and sports.
package com.vanniktech.emoji.googlecompat.category;

public final class ActivitiesCategory extends RangeCategory {

    public ActivitiesCategory() {
        super(new int[]{0x1F380, 0x1F393, 0x1F3A0, 0x1F3CA}, new int[]{});
    }
}
