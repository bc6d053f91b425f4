// Stand-in for com.vanniktech.emoji.EmojiProvider (vanniktech Emoji, not served here): the emoji
// set, by category, that EmojiManager.install indexes.
package com.vanniktech.emoji;

public interface EmojiProvider {

    EmojiCategory[] getCategories();
}
