// Stand-in helper for the vanniktech Emoji google-compat categories (not served here): a category
// built from ranges of single-code-point emojis, drawn by the EmojiCompat font or the system font.
package com.vanniktech.emoji.googlecompat.category;

import com.vanniktech.emoji.Emoji;
import com.vanniktech.emoji.EmojiCategory;

import java.util.ArrayList;
import java.util.List;

abstract class RangeCategory implements EmojiCategory {

    /** Fitzpatrick skin tone modifiers 1-2 to 6. */
    private static final int[] SKIN_TONES = {0x1F3FB, 0x1F3FC, 0x1F3FD, 0x1F3FE, 0x1F3FF};

    private final Emoji[] emojis;

    /** ranges: first and last code point, in pairs; toned: pairs of ranges that take skin tones. */
    RangeCategory(int[] ranges, int[] toned) {
        List<Emoji> list = new ArrayList<>();
        for (int i = 0; i < ranges.length; i += 2) {
            for (int cp = ranges[i]; cp <= ranges[i + 1]; cp++) {
                list.add(new Emoji(new int[]{cp}));
            }
        }
        for (int i = 0; i < toned.length; i += 2) {
            for (int cp = toned[i]; cp <= toned[i + 1]; cp++) {
                Emoji[] variants = new Emoji[SKIN_TONES.length];
                for (int t = 0; t < SKIN_TONES.length; t++) {
                    variants[t] = new Emoji(new int[]{cp, SKIN_TONES[t]});
                }
                list.add(new Emoji(new int[]{cp}, variants));
            }
        }
        emojis = list.toArray(new Emoji[0]);
    }

    @Override
    public Emoji[] getEmojis() {
        return emojis;
    }
}
