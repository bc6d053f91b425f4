package app.episode

import com.selrevik.video.awesome.R
import com.selrevik.video.fragment.home.EpisodeCommentDialogue
import emoji.EmojiPanelCallback
import emoji.EmojiPanelVisibilityCallback
import emoji.EmojiPopupCallback
import emoji.EmojiSelectCallback

/**
 * type is never read in this class.
 */
class EmojiPopupListener(private val dialogue: EpisodeCommentDialogue, private val type: Int = 0) :
    EmojiSelectCallback, EmojiPopupCallback, EmojiPanelCallback, EmojiPanelVisibilityCallback {
    override fun onEmojiPageSelected(position: Int) {
        // The page position is stored as the keyboard bottom padding.
        dialogue.keyboardPaddingBottom = position
        dialogue.keyboardVisible = true
        // Every callback here calls scheduleShowKeyboard only while the view still exists.
        if (!dialogue.viewDestroyed) {
            dialogue.scheduleShowKeyboard()
        }
    }

    override fun onKeyboardShown() {
        dialogue.binding.toggleEmoji.setImageResource(R.drawable.emoji_googlecompat_category_smileysandpeople)
        // The smileys icon shows while the keyboard is up. The keyboard icon replaces it when the
        // emoji panel is shown.
        dialogue.emojiPopupShowing = false
        if (!dialogue.viewDestroyed)
            dialogue.scheduleShowKeyboard()
    }

    override fun onEmojiShown() {
        dialogue.emojiPopupShowing = true
        if (!dialogue.viewDestroyed) {
            dialogue.scheduleShowKeyboard()
            dialogue.binding.toggleEmoji.setImageResource(R.drawable.ic_keyboard)
        }
    }

    override fun onEmojiDismissed() {
        dialogue.keyboardVisible = false
        if (!dialogue.viewDestroyed) {
            dialogue.scheduleShowKeyboard()
        }
    }
}
