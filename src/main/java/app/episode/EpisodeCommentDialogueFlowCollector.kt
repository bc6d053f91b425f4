package app.episode

import app.common.brToNewlines
import app.common.showFailureToast
import app.common.showSuccessToastRes
import app.toast.CollectionUtils
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.netapi.BaseResponse
import com.selrevik.video.bean.parcel.EpComment
import com.selrevik.video.fragment.home.EpisodeCommentDialogue

class EpisodeCommentDialogueFlowCollector(private val dialogue: EpisodeCommentDialogue) {
    suspend operator fun invoke() {
        val commentUpdateResultFlow = dialogue.viewModel.updateFlow
        val handler = CommentUpdateResultHandler(dialogue)
        commentUpdateResultFlow.collect { handler.invoke(it) }
    }

    private class CommentUpdateResultHandler(private val dialogue: EpisodeCommentDialogue) {
        /**
         * first is the edited comment, whose message is restored on failure; second is the server
         * response.
         */
        suspend fun invoke(pair: Pair<EpComment, BaseResponse>) {
            // Results are ignored unless the comment dialogue is the active one, so other screens
            // never toast or touch the input.
            if (!dialogue.isCommentDialogue()) {
                return
            }

            if (pair.second.isSucceed()) {
                showSuccessToastRes(R.string.success_to_update_comment)
            } else {
                // A non-empty server message is preferred over the generic local failure text.
                val errorMsg =
                    if (CollectionUtils.isNotEmpty(pair.second.msg)) pair.second.msg
                    else dialogue.getString(R.string.failed_to_update_comment)
                showFailureToast(errorMsg)

                // Put the original message back into the input after a failed update
                pair.run { first.message }
                    ?.let { dialogue.binding.emojiInput.setText(it.brToNewlines().toString()) }
            }
        }
    }

}
