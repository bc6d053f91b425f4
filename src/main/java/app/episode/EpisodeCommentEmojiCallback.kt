package app.episode

import app.panel.EmojiPanelCallback
import app.panel.EmojiPanelVisibilityCallback
import app.panel.EmojiPopupListener
import app.panel.EmojiSelectCallback
import com.selrevik.video.awesome.R
import com.selrevik.video.fragment.home.EpisodeComment

/**
 * Each handler updates the panel state first and then calls startCollecting, so collection sees
 * the new values.
 */
class EpisodeCommentEmojiCallback(private val comment: EpisodeComment) :
    EmojiSelectCallback, EmojiPopupListener, EmojiPanelCallback,
    EmojiPanelVisibilityCallback {
    /**
     * The selected value is stored as the keyboard padding, and the keyboard is marked visible.
     */
    override fun onEmojiSelected(i: Int) {
        comment.keyboardPadding = i
        comment.keyboardVisible = true
        comment.startCollecting()
    }

    override fun onKeyboardHidden() {
        comment.binding.toggleEmoji.setImageResource(R.drawable.emoji_googlecompat_category_smileysandpeople)
        comment.emojiPopupShown = false
        comment.startCollecting()
    }

    override fun onKeyboardShown() {
        comment.emojiPopupShown = true
        comment.startCollecting()
        // The toggle shows the keyboard icon while the popup is up. It shows the smileys icon
        // after it hides.
        comment.binding.toggleEmoji.setImageResource(R.drawable.ic_keyboard)
    }

    override fun onEmojiPanelHidden() {
        comment.keyboardVisible = false
        comment.startCollecting()
    }
}
