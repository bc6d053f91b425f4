/*
 * Feeds the emoji library's keyboard and popup events into the EpisodeComment's panel state, and
 * reruns its panel task after each change. It also swaps the toggle icon: the keyboard icon while
 * the popup shows, and the smiley icon after it is dismissed.
 */
package app.episode

import com.vanniktech.emoji.listeners.OnEmojiPopupDismissListener
import com.vanniktech.emoji.listeners.OnEmojiPopupShownListener
import com.vanniktech.emoji.listeners.OnSoftKeyboardCloseListener
import com.vanniktech.emoji.listeners.OnSoftKeyboardOpenListener
import com.selrevik.video.awesome.R
import com.selrevik.video.fragment.home.EpisodeComment

/**
 * Each handler updates the panel state first and then calls launchPanelTask, so the panel task sees
 * the new values.
 */
class EpisodeCommentEmojiCallback(
    private val comment: EpisodeComment,
    @Suppress("UNUSED_PARAMETER") type: Int = 0,
) :
    OnSoftKeyboardOpenListener, OnEmojiPopupShownListener, OnEmojiPopupDismissListener,
    OnSoftKeyboardCloseListener {
    /**
     * i is the keyboard height reported by the library. It is kept as keyboardPadding for the
     * panel task.
     */
    override fun onKeyboardOpen(i: Int) {
        comment.keyboardPadding = i
        comment.keyboardVisible = true
        comment.launchPanelTask()
    }

    override fun onEmojiPopupDismiss() {
        comment.binding.toggleEmoji.setImageResource(R.drawable.emoji_googlecompat_category_smileysandpeople)
        comment.emojiPopupShown = false
        comment.launchPanelTask()
    }

    /**
     * Here the icon changes after launchPanelTask, while on dismiss it changes before.
     */
    override fun onEmojiPopupShown() {
        comment.emojiPopupShown = true
        comment.launchPanelTask()
        comment.binding.toggleEmoji.setImageResource(R.drawable.ic_keyboard)
    }

    override fun onKeyboardClose() {
        comment.keyboardVisible = false
        comment.launchPanelTask()
    }
}
