// Stand-in for vanniktech Emoji's OnSoftKeyboardOpenListener (not served): an on-screen keyboard opened, with its height.
package com.vanniktech.emoji.listeners;

public interface OnSoftKeyboardOpenListener {
    void onKeyboardOpen(int keyBoardHeight);
}
