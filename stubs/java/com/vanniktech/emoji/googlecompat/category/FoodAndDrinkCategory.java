// Stand-in for com.vanniktech.emoji.googlecompat.category.FoodAndDrinkCategory (vanniktech Emoji google-compat,
// not served here): food and drink.
package com.vanniktech.emoji.googlecompat.category;

public final class FoodAndDrinkCategory extends RangeCategory {

    public FoodAndDrinkCategory() {
        super(new int[]{0x1F345, 0x1F37C, 0x1F37E, 0x1F37F}, new int[]{});
    }
}
