package app.episode

import app.emoji.EmojiPanelCallback
import app.emoji.EmojiPanelVisibilityCallback
import app.emoji.EmojiPopupListener
import app.emoji.EmojiSelectCallback
import com.selrevik.video.awesome.R
import com.selrevik.video.fragment.home.EpisodeCommentDetail

/**
 * The type argument is ignored.
 */
internal class CommentDetailEmojiListener(
    private val detail: EpisodeCommentDetail,
    @Suppress("UNUSED_PARAMETER") type: Int,
) : EmojiSelectCallback, EmojiPopupListener, EmojiPanelCallback, EmojiPanelVisibilityCallback {

    override fun onKeyboardHeightChanged(height: Int) {
        detail.apply {
            keyboardPaddingBottom = height
            keyboardVisible = true
            // State flags are updated even after the view is destroyed; only the view work is
            // skipped.
            if (!viewDestroyed) updateInputState()
        }
    }

    override fun onEmojiPopupDismissed() {
        detail.apply {
            binding.toggleEmoji.setImageResource(R.drawable.emoji_googlecompat_category_smileysandpeople)
            emojiPopupShowing = false
            if (!viewDestroyed) updateInputState()
        }
    }

    override fun onEmojiPopupShown() {
        detail.apply {
            emojiPopupShowing = true
            if (!viewDestroyed) {
                updateInputState()
                // The toggle shows a keyboard icon while the popup is open and reverts to the
                // smiley on dismiss.
                binding.toggleEmoji.setImageResource(R.drawable.ic_keyboard)
            }
        }
    }

    override fun onKeyboardHidden() {
        detail.apply {
            keyboardVisible = false
            if (!viewDestroyed) updateInputState()
        }
    }
}
