package app.episode

import app.common.showFailureToast
import app.common.showSuccessToastRes
import app.toast.CollectionUtils
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.netapi.BaseResponse
import com.selrevik.video.fragment.home.EpisodeCommentDialogue
import kotlinx.coroutines.flow.collectLatest

class CollectDeleteResult(private val dialogue: EpisodeCommentDialogue) {
    suspend operator fun invoke() {
        val flow = dialogue.viewModel.updateCommentFlow
        flow.collectLatest { pair ->
            val zeroIndex = dialogue.isCommentDialogue()
            if (zeroIndex) {
                // The second element of the pair must be a BaseResponse.
                val response = pair.second as BaseResponse
                if (!response.isSucceed) {
                    // A non-empty server message is preferred. Otherwise the local fallback string
                    // is shown.
                    val msg = if (CollectionUtils.isNotEmpty(response.msg)) {
                        response.msg
                    } else {
                        dialogue.getString(R.string.failed_to_delete_comment)
                    }
                    showFailureToast(msg)
                } else {
                    showSuccessToastRes(R.string.delete_comment_success)
                }
            }
        }
    }
}
