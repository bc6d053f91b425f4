package androidx.constraintlayout.core.state

import com.vanniktech.emoji.Emoji
import com.vanniktech.emoji.EmojiImageView
import com.vanniktech.emoji.listeners.OnEmojiClickListener

/** Emoji click listener of a comment emoji popup: the popup inserts the emoji itself. */
class CommentDialogueEmojiClickListener : OnEmojiClickListener {
    override fun onEmojiClick(imageView: EmojiImageView, emoji: Emoji) {
        // Clicks are ignored.
    }

    companion object {
        @JvmField
        val h = CommentDialogueEmojiClickListener()
    }
}
