package app.episode

import com.selrevik.video.fragment.home.EpisodeCommentDetail

class EpisodeCommentDetailRefreshCollector(private val detail: EpisodeCommentDetail) {
    suspend operator fun invoke() {
        val refreshEventFlow = detail.viewModel.refreshTriggerFlow
        val handler = EpisodeCommentDetailRefreshHandler(detail)
        refreshEventFlow.collect { handler.invoke(it) }
    }

    private class EpisodeCommentDetailRefreshHandler(private val detail: EpisodeCommentDetail) {
        /**
         * The id is not used; every refresh event rebinds the current comment, if there is one.
         */
        suspend fun invoke(id: Int) {
            detail.viewModel.detailComment?.run { detail.bindComment(this) }
        }
    }
}
