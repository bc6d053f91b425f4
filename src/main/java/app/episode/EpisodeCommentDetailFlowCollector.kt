package app.episode

import app.common.showFailureToast
import app.common.showSuccessToastRes
import app.toast.CollectionUtils
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.netapi.response.CreateCommentResponse
import com.selrevik.video.fragment.home.EpisodeCommentDetail

class EpisodeCommentDetailFlowCollector(private val detail: EpisodeCommentDetail) {
  suspend operator fun invoke() {
    val updateResultFlow = detail.viewModel.sendDetailFlow
    val handler = CommentCreateResponseHandler(detail)
    updateResultFlow.collect { handler.invoke(it) }
  }

  private class CommentCreateResponseHandler(private val detail: EpisodeCommentDetail) {
    suspend fun invoke(baseResponse: CreateCommentResponse) {
      // Results that arrive while the detail is not showing are dropped, so a hidden view gets no
      // toast or rebind.
      if (!detail.isCommentDetailPage()) {
        return
      }

      if (baseResponse.isSucceed()) {
        showSuccessToastRes(R.string.success_to_send_comment)
        detail.refreshData()
        // A null current comment leaves the bound view as it was.
        detail.viewModel.detailComment?.run { detail.bindComment(this) }
      } else {
        // A non-empty server message wins; otherwise the local failure text is shown.
        val tips =
          if (CollectionUtils.isNotEmpty(baseResponse.msg)) baseResponse.msg
          else detail.getString(R.string.failed_to_send_comment)
        showFailureToast(tips)
      }
    }
  }

}
