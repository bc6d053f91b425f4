package app.emoji

import android.view.View
import com.vanniktech.emoji.listeners.OnEmojiBackspaceClickListener

/** Backspace listener of the comment panel's emoji popup: the popup deletes the character itself. */
class EmojiPopupListener : OnEmojiBackspaceClickListener {
    override fun onEmojiBackspaceClick(v: View) {
        // Nothing more to do.
    }

    companion object {
        @JvmField
        val DEFAULT = EmojiPopupListener()
    }
}
