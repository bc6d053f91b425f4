package com.google.android.exoplayer2

import android.view.View
import com.vanniktech.emoji.listeners.OnEmojiBackspaceClickListener

/** Backspace listener of a comment emoji popup: the popup deletes the character itself. */
class CommentDialogueEmojiBackspaceListener : OnEmojiBackspaceClickListener {
    override fun onEmojiBackspaceClick(v: View) {
        // Nothing more to do.
    }

    companion object {
        @JvmField
        val g = CommentDialogueEmojiBackspaceListener()
    }
}
