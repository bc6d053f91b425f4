/*
 * Turns each comment-update result into a success or failure toast, for either the comment
 * dialogue or the comment detail page. The private constructor takes the page, its view model and
 * a visibility check, and the two public constructors fill these from each page type. Invoking
 * collects the view model's update flow and suspends for as long as the collection runs.
 */
package app.episode

import app.common.showFailureToast
import app.common.showSuccessToastRes
import app.toast.CollectionUtils
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.netapi.BaseResponse
import androidx.fragment.app.Fragment
import com.selrevik.video.fragment.home.EpisodeCommentDetail
import com.selrevik.video.fragment.home.EpisodeCommentDialogue
import com.selrevik.video.viewmodel.CommentViewModel
import kotlinx.coroutines.flow.collectLatest

/** The delete result of the comment page that shows: a toast while that page is showing. */
class CollectDeleteResult private constructor(
    private val dialogue: Fragment,
    private val viewModel: CommentViewModel,
    private val isShowing: () -> Boolean,
) {
    constructor(dialogue: EpisodeCommentDialogue) : this(dialogue, dialogue.viewModel, dialogue::isCommentDialogue)

    constructor(detail: EpisodeCommentDetail) : this(detail, detail.viewModel, detail::isCommentDetailPage)

    suspend operator fun invoke() {
        val flow = viewModel.updateCommentFlow
        flow.collectLatest { pair ->
            val zeroIndex = isShowing()
            if (zeroIndex) {
                // The pair's second element carries the server response; its first element is not
                // read here.
                val response = pair.second as BaseResponse
                if (!response.isSucceed) {
                    // A blank server message falls back to the generic delete-failure string.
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
