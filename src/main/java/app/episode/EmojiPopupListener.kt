/*
 * Bridges the emoji library's keyboard and popup callbacks to the comment dialogue's state. Each
 * callback updates keyboardVisible, emojiPopupShowing or keyboardPaddingBottom, then asks the
 * dialogue to schedule a keyboard update unless its view is destroyed.
 */
package app.episode

import com.vanniktech.emoji.listeners.OnEmojiPopupDismissListener
import com.vanniktech.emoji.listeners.OnEmojiPopupShownListener
import com.vanniktech.emoji.listeners.OnSoftKeyboardCloseListener
import com.vanniktech.emoji.listeners.OnSoftKeyboardOpenListener
import com.selrevik.video.awesome.R
import com.selrevik.video.fragment.home.EpisodeCommentDialogue

class EmojiPopupListener(private val dialogue: EpisodeCommentDialogue, private val type: Int = 0) :
    OnSoftKeyboardOpenListener, OnEmojiPopupShownListener, OnEmojiPopupDismissListener,
    OnSoftKeyboardCloseListener {
    override fun onKeyboardOpen(position: Int) {
        // The position the library reports is stored as the bottom padding for the keyboard.
        dialogue.keyboardPaddingBottom = position
        dialogue.keyboardVisible = true
        if (!dialogue.viewDestroyed) {
            dialogue.scheduleShowKeyboard()
        }
    }

    override fun onEmojiPopupDismiss() {
        // The icon is reset even when the view is destroyed; only the scheduling is guarded.
        dialogue.binding.toggleEmoji.setImageResource(R.drawable.emoji_googlecompat_category_smileysandpeople)
        dialogue.emojiPopupShowing = false
        if (!dialogue.viewDestroyed)
            dialogue.scheduleShowKeyboard()
    }

    override fun onEmojiPopupShown() {
        dialogue.emojiPopupShowing = true
        if (!dialogue.viewDestroyed) {
            dialogue.scheduleShowKeyboard()
            // While the popup is shown, the toggle button displays the keyboard icon.
            dialogue.binding.toggleEmoji.setImageResource(R.drawable.ic_keyboard)
        }
    }

    override fun onKeyboardClose() {
        dialogue.keyboardVisible = false
        if (!dialogue.viewDestroyed) {
            dialogue.scheduleShowKeyboard()
        }
    }
}
