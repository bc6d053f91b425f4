/*
 * Mirrors soft-keyboard and emoji-popup events into the flags of an EpisodeCommentDetail, so one
 * instance can be registered for all four callbacks. Each callback first updates keyboardPadding,
 * keyboardVisible or emojiVisible, then calls scheduleScroll only while viewDestroyed is false.
 */
package app.episode

import com.vanniktech.emoji.listeners.OnEmojiPopupDismissListener
import com.vanniktech.emoji.listeners.OnEmojiPopupShownListener
import com.vanniktech.emoji.listeners.OnSoftKeyboardCloseListener
import com.vanniktech.emoji.listeners.OnSoftKeyboardOpenListener
import com.selrevik.video.awesome.R
import com.selrevik.video.fragment.home.EpisodeCommentDetail

internal class CommentDetailEmojiListener(
    private val detail: EpisodeCommentDetail,
    @Suppress("UNUSED_PARAMETER") type: Int,
) : OnSoftKeyboardOpenListener, OnEmojiPopupShownListener, OnEmojiPopupDismissListener,
    OnSoftKeyboardCloseListener {

    override fun onKeyboardOpen(height: Int) {
        detail.apply {
            // The padding and flag are stored even after the view is destroyed; only the scroll
            // call is guarded.
            keyboardPadding = height
            keyboardVisible = true
            if (!viewDestroyed) scheduleScroll()
        }
    }

    override fun onEmojiPopupDismiss() {
        detail.apply {
            // The icon goes back to the smiley before the view check, whereas onEmojiPopupShown
            // swaps to the keyboard icon only while the view is alive.
            binding.toggleEmoji.setImageResource(R.drawable.emoji_googlecompat_category_smileysandpeople)
            emojiVisible = false
            if (!viewDestroyed) scheduleScroll()
        }
    }

    override fun onEmojiPopupShown() {
        detail.apply {
            emojiVisible = true
            if (!viewDestroyed) {
                scheduleScroll()
                binding.toggleEmoji.setImageResource(R.drawable.ic_keyboard)
            }
        }
    }

    override fun onKeyboardClose() {
        detail.apply {
            keyboardVisible = false
            if (!viewDestroyed) scheduleScroll()
        }
    }
}
