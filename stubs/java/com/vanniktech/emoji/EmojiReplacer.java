// Stand-in for com.vanniktech.emoji.EmojiReplacer (vanniktech Emoji, not served here): renders the
// emojis of a text; a provider may hand the text on to the fallback.
package com.vanniktech.emoji;

import android.content.Context;
import android.text.Spannable;

public interface EmojiReplacer {

    void replaceWithImages(Context context, Spannable text, float emojiSize, EmojiReplacer fallback);
}
