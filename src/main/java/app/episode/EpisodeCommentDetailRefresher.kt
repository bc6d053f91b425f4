/*
 * Listens to the view model's update results and acts only when the comment detail page is active.
 * A success shows a toast and refreshes the bound detail comment if that comment was the one
 * updated. A failure shows the server message, or a default string when the message is empty, and
 * refills the input with the comment's old message.
 */
package app.episode

import app.common.brToNewlines
import app.common.showFailureToast
import app.common.showSuccessToastRes
import app.toast.CollectionUtils
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.EpComment
import com.selrevik.video.fragment.home.EpisodeCommentDetail

class EpisodeCommentDetailRefresher(private val detail: EpisodeCommentDetail) {
    suspend fun load() {
        detail.commentViewModel.updateFlow.collect {
            val (index, response) = it
            if (!detail.isCommentDetailPage()) return@collect
            if (response.isSucceed) {
                showSuccessToastRes(R.string.success_to_update_comment)
                // Uses == against detailComment, so an update to any other comment shows the toast
                // but does not rebind.
                if (index == detail.commentViewModel.detailComment) {
                    detail.commentViewModel.detailComment?.let { detail.bindComment(it) }
                }
            } else {
                (if (CollectionUtils.isNotEmpty(response.msg)) response.msg else detail.getString(R.string.failed_to_update_comment)).showFailureToast()
                // recover last updating message if failed
                (index as EpComment).message?.let { detail.binding.emojiInput.setText(it.brToNewlines().toString()) }
            }
        }
    }
}
