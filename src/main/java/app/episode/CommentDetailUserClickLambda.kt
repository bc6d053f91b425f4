/*
 * Sends a tapped user's userId to navigate. It uses EntryPoint.IN_PROFILE when replyingToDetail is
 * set and IN_POPUP otherwise, and always returns true.
 */
package app.episode

import com.selrevik.video.bean.parcel.User
import com.selrevik.video.fragment.home.EpisodeCommentDetail
import com.selrevik.video.viewmodel.EntryPoint

internal class CommentDetailUserClickLambda(
    private val detail: EpisodeCommentDetail,
) : (User) -> Boolean {
    override fun invoke(user: User): Boolean {
        detail.viewModel.navigate(
            user.userId,
            if (detail.viewModel.replyingToDetail) EntryPoint.IN_PROFILE else EntryPoint.IN_POPUP,
        )
        return true
    }
}
