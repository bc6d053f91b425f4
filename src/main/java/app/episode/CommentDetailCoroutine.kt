/*
 * Reacts to each detail comment id: an open emoji popup is dismissed and onPageResumed called,
 * otherwise onPagePaused runs unless the id is R.id.comment_detail.
 */
package app.episode

import com.selrevik.video.awesome.R
import com.selrevik.video.fragment.home.EpisodeCommentDetail
import statistics.onPagePaused as avoidRecord
import statistics.onPageResumed as recordPage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

suspend fun CoroutineScope.CommentDetailCoroutine(detail: EpisodeCommentDetail) {
    // collectLatest cancels the block for an older id when a newer one arrives, and this call
    // suspends as long as the flow emits.
    detail.viewModel.detailCommentId.collectLatest {
        if (detail.emojiVisible) {
            detail.emojiPopup.dismiss()
            detail.recordPage()
        } else if (it != R.id.comment_detail) {
            detail.avoidRecord()
        }
    }
}
