// Stand-in for com.vanniktech.emoji.EmojiManager (vanniktech Emoji, not served here): install()
// indexes the provider's emojis (and variants) by their character sequence and builds one pattern
// that finds them in text, longest sequence first; replaceWithImages hands text to the provider's
// replacer. The stand-in has no emoji art, so its own replacer leaves the system font to draw them.
package com.vanniktech.emoji;

import android.content.Context;
import android.text.Spannable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public final class EmojiManager {

    private static final EmojiManager INSTANCE = new EmojiManager();

    /** Longer sequences first, so a sequence wins over its own prefix in the pattern. */
    private static final Comparator<String> STRING_LENGTH_COMPARATOR =
            (first, second) -> Integer.compare(second.length(), first.length());

    /** Leaves the text to the system font. */
    private static final EmojiReplacer DEFAULT_EMOJI_REPLACER = (context, text, emojiSize, fallback) -> { };

    private final Map<String, Emoji> emojiMap = new LinkedHashMap<>(3000);
    private EmojiCategory[] categories;
    private Pattern emojiPattern;
    private EmojiReplacer emojiReplacer;

    private EmojiManager() {
    }

    /** The installed categories (empty before install). */
    public EmojiCategory[] getCategories() {
        return categories == null ? new EmojiCategory[0] : categories;
    }

    public static EmojiManager getInstance() {
        return INSTANCE;
    }

    /** Indexes the provider's emojis; a later call replaces the earlier set. */
    public static void install(EmojiProvider provider) {
        synchronized (EmojiManager.class) {
            EmojiCategory[] categories = provider.getCategories();
            if (categories == null) {
                throw new NullPointerException("categories == null");
            }
            INSTANCE.categories = categories;
            INSTANCE.emojiMap.clear();
            INSTANCE.emojiReplacer = provider instanceof EmojiReplacer
                    ? (EmojiReplacer) provider : DEFAULT_EMOJI_REPLACER;
            List<String> unicodes = new ArrayList<>(3000);
            for (EmojiCategory category : categories) {
                Emoji[] emojis = category.getEmojis();
                if (emojis == null) {
                    throw new NullPointerException("emojies == null");
                }
                for (Emoji emoji : emojis) {
                    INSTANCE.emojiMap.put(emoji.getUnicode(), emoji);
                    unicodes.add(emoji.getUnicode());
                    for (Emoji variant : emoji.getVariants()) {
                        INSTANCE.emojiMap.put(variant.getUnicode(), variant);
                        unicodes.add(variant.getUnicode());
                    }
                }
            }
            if (unicodes.isEmpty()) {
                throw new IllegalArgumentException(
                        "Your EmojiProvider must at least have one category with at least one emoji.");
            }
            Collections.sort(unicodes, STRING_LENGTH_COMPARATOR);
            StringBuilder patternBuilder = new StringBuilder(12000);
            for (String unicode : unicodes) {
                patternBuilder.append(Pattern.quote(unicode)).append('|');
            }
            String regex = patternBuilder.deleteCharAt(patternBuilder.length() - 1).toString();
            INSTANCE.emojiPattern = Pattern.compile(regex);
        }
    }

    public void replaceWithImages(Context context, Spannable text, float emojiSize) {
        verifyInstalled();
        emojiReplacer.replaceWithImages(context, text, emojiSize, DEFAULT_EMOJI_REPLACER);
    }

    private void verifyInstalled() {
        if (categories == null) {
            throw new IllegalStateException("Please install an EmojiProvider through the EmojiManager.install() method first.");
        }
    }
}
