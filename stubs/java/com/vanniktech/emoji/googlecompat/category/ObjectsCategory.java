// Stand-in for com.vanniktech.emoji.googlecompat.category.ObjectsCategory (vanniktech Emoji google-compat,
// not served here): objects.
package com.vanniktech.emoji.googlecompat.category;

public final class ObjectsCategory extends RangeCategory {

    public ObjectsCategory() {
        super(new int[]{0x1F4A0, 0x1F4FC}, new int[]{});
    }
}
