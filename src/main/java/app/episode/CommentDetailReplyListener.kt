/*
 * Starts a reply to a tapped comment in EpisodeCommentDetail by focusing the input, showing the
 * soft keyboard and publishing the comment as replyReference. item must be an EpComment, or the
 * cast throws.
 */
package app.episode

import app.callback.IndexedCallback
import app.toast.KeyboardUtils
import com.selrevik.video.bean.parcel.EpComment
import com.selrevik.video.fragment.home.EpisodeCommentDetail

internal class CommentDetailReplyListener(
    private val detail: EpisodeCommentDetail
) : IndexedCallback<Any?> {

    override fun accept(item: Any?, index: Int) {
        val comment = item as EpComment
        detail.binding.emojiInput.requestFocus()
        KeyboardUtils.showSoftInput(detail.requireActivity(), detail.binding.emojiInput)
        detail.viewModel.replyReference.value = comment
    }
}
