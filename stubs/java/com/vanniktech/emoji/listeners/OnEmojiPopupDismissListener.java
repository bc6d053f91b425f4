// Stand-in for vanniktech Emoji's OnEmojiPopupDismissListener (not served): the emoji popup is dismissed.
package com.vanniktech.emoji.listeners;

public interface OnEmojiPopupDismissListener {
    void onEmojiPopupDismiss();
}
