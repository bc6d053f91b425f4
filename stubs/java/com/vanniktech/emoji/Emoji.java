// Stand-in for com.vanniktech.emoji.Emoji (vanniktech Emoji, not served here): one emoji's
// character sequence and its variants (e.g. skin tones).
package com.vanniktech.emoji;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Emoji {

    private final String unicode;
    private final List<Emoji> variants;

    public Emoji(int[] codePoints, Emoji... variants) {
        this(new String(codePoints, 0, codePoints.length), variants);
    }

    public Emoji(String unicode, Emoji... variants) {
        this.unicode = unicode;
        this.variants = variants.length == 0
                ? Collections.<Emoji>emptyList() : Collections.unmodifiableList(Arrays.asList(variants));
    }

    public String getUnicode() {
        return unicode;
    }

    public List<Emoji> getVariants() {
        return variants;
    }

    public int getLength() {
        return unicode.length();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Emoji && ((Emoji) o).unicode.equals(unicode);
    }

    @Override
    public int hashCode() {
        return unicode.hashCode();
    }
}
