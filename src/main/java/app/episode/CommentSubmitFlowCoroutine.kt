/*
 * Collects comment submission results from the dialogue's view model until cancelled, ignoring
 * them unless the dialogue is in comment mode. A failure shows a toast, and a success sets
 * emptyState and shows a success toast.
 */
package app.episode

import app.common.showFailureToast
import app.common.showSuccessToastRes
import app.toast.CollectionUtils
import com.selrevik.video.awesome.R
import com.selrevik.video.fragment.home.EpisodeCommentDialogue
import kotlinx.coroutines.flow.collectLatest

/**
 * 发表评论结果：
 *  1. 检查当前是否是评论 dialog
 *  2. 根据响应结果更新状态并给出吐司提示
 */
internal suspend fun commentSubmitFlowCoroutine(dialogue: EpisodeCommentDialogue) {
    val viewModel = dialogue.viewModel
    val submitFlow = viewModel.sendDialogueFlow

    submitFlow.collectLatest { response ->
        if (!dialogue.isCommentDialogue()) return@collectLatest

        if (!response.isSucceed) {
            val context = when {
                // A non-empty msg is shown as is; otherwise the failed-to-send string resource is
                // used.
                CollectionUtils.isNotEmpty(response.msg) -> response.msg
                else -> dialogue.getString(R.string.failed_to_send_comment)
            }
            showFailureToast(context)
        } else {
            // 成功时更新标记并提示发送成功
            dialogue.emptyState.value = true
            showSuccessToastRes(R.string.success_to_send_comment)
        }
    }
}
