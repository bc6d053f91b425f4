package app.episode

import com.selrevik.video.fragment.home.EpisodeCommentDetail
import gb.c0_2
import jb.d

class EpisodeCommentDetailRefreshCollector(private val detail: EpisodeCommentDetail) {
    suspend fun c0_2.invoke() {
        val refreshEventFlow = detail.viewModel.refreshEventFlow
        refreshEventFlow.d(EpisodeCommentDetailRefreshHandler(detail)::invoke)
    }

    private class EpisodeCommentDetailRefreshHandler(private val detail: EpisodeCommentDetail) {
        /**
         * The id is not used; every refresh event rebinds the current comment, if there is one.
         */
        suspend fun invoke(id: Int) {
            detail.viewModel.currentComment()?.run { detail.bindComment(this) }
        }
    }
}
