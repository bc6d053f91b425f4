// Stand-in for com.vanniktech.emoji.EmojiCategory (vanniktech Emoji, not served here): one tab of
// the emoji set.
package com.vanniktech.emoji;

public interface EmojiCategory {

    Emoji[] getEmojis();
}
