// Stand-in for vanniktech Emoji's OnEmojiClickListener (not served): an emoji of the popup clicked.
package com.vanniktech.emoji.listeners;

import androidx.annotation.NonNull;

import com.vanniktech.emoji.Emoji;
import com.vanniktech.emoji.EmojiImageView;

public interface OnEmojiClickListener {
    void onEmojiClick(@NonNull EmojiImageView imageView, @NonNull Emoji emoji);
}
