// Stand-in for com.vanniktech.emoji.googlecompat.category.AnimalsAndNatureCategory (vanniktech Emoji google-compat,
// not served here): animals and plants.
package com.vanniktech.emoji.googlecompat.category;

public final class AnimalsAndNatureCategory extends RangeCategory {

    public AnimalsAndNatureCategory() {
        super(new int[]{0x1F400, 0x1F43E, 0x1F330, 0x1F335, 0x1F337, 0x1F344}, new int[]{});
    }
}
