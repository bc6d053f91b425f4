/*
 * Collects comment-update results and gives each one a toast while the comment detail page is
 * showing. On success it rebinds the detail comment; on failure it puts the old text back into the
 * input.
 */
package app.episode

import app.common.brToNewlines
import app.common.showFailureToast
import app.common.showSuccessToastRes
import app.toast.CollectionUtils
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.EpComment
import com.selrevik.video.fragment.home.EpisodeCommentDetail

class EpisodeCommentDetailLoader(private val detail: EpisodeCommentDetail) {
    suspend fun load() {
        // load suspends inside collect until the flow completes or the calling coroutine is
        // cancelled.
        detail.commentViewModel.updateFlow.collect {
            val (index, response) = it
            // Updates that arrive while another page is shown are dropped, with no toast.
            if (!detail.isCommentDetailPage()) return@collect
            if (response.isSucceed) {
                showSuccessToastRes(R.string.success_to_update_comment)
                // Rebinds only when the updated item equals the view model's current detail
                // comment.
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
