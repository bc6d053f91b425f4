// Stand-in for vanniktech Emoji's OnEmojiBackspaceClickListener (not served): the popup's
// backspace key clicked (the popup has already deleted the character).
package com.vanniktech.emoji.listeners;

import android.view.View;

public interface OnEmojiBackspaceClickListener {
    void onEmojiBackspaceClick(View v);
}
