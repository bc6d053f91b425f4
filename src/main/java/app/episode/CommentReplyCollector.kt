package app.episode

import com.selrevik.video.fragment.home.EpisodeCommentDetail

/**
 * A newly opened detail comment, as CollectCommentDeleteFlow does for the dialogue: the reply
 * target is dropped and the list is marked refreshing.
 */
class CommentReplyCollector(private val detail: EpisodeCommentDetail) {
    suspend operator fun invoke() {
        detail.viewModel.detailComments.collect {
            detail.viewModel.detailReferenceComment.value = null
            detail.markRefreshing()
        }
    }
}
