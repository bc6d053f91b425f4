// Stand-in for vanniktech Emoji's OnEmojiPopupShownListener (not served): the emoji popup is shown.
package com.vanniktech.emoji.listeners;

public interface OnEmojiPopupShownListener {
    void onEmojiPopupShown();
}
