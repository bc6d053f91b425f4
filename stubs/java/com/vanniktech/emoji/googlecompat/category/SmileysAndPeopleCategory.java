// Stand-in for com.vanniktech.emoji.googlecompat.category.SmileysAndPeopleCategory (vanniktech Emoji google-compat,
// not served here): faces and people, hand gestures with their skin tones.
package com.vanniktech.emoji.googlecompat.category;

public final class SmileysAndPeopleCategory extends RangeCategory {

    public SmileysAndPeopleCategory() {
        super(new int[]{0x1F600, 0x1F64F, 0x1F466, 0x1F469}, new int[]{0x1F44A, 0x1F450});
    }
}
