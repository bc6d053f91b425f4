package app.episode

import app.common.showFailureToast
import app.common.showSuccessToastRes
import app.toast.CollectionUtils
import com.selrevik.video.awesome.R
import com.selrevik.video.fragment.home.EpisodeCommentDetail

/**
 * The detail screen's delete result, as CollectDeleteResult is the dialogue's: a toast while the
 * detail page is showing.
 */
class DeleteResultCollector(private val detail: EpisodeCommentDetail) {
    suspend operator fun invoke() {
        detail.viewModel.updateCommentFlow.collect { (_, response) ->
            if (!detail.isCommentDetailPage()) return@collect
            if (response.isSucceed) {
                showSuccessToastRes(R.string.delete_comment_success)
            } else {
                showFailureToast(
                    if (CollectionUtils.isNotEmpty(response.msg)) response.msg
                    else detail.getString(R.string.failed_to_delete_comment)
                )
            }
        }
    }
}
