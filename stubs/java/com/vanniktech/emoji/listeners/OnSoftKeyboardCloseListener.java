// Stand-in for vanniktech Emoji's OnSoftKeyboardCloseListener (not served): the on-screen keyboard closed.
package com.vanniktech.emoji.listeners;

public interface OnSoftKeyboardCloseListener {
    void onKeyboardClose();
}
