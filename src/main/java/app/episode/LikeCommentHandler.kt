/*
 * Toggles the like on another user's comment from the comment detail screen. It returns false if
 * the user is not logged in, or if the comment is their own, which also shows a failure toast.
 * Otherwise it launches the request and returns true.
 */
package app.episode

import androidx.lifecycle.lifecycleScope
import com.selrevik.video.activity.MainActivity
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.EpComment
import com.selrevik.video.fragment.home.EpisodeCommentDetail
import app.common.showFailureToast
import app.storage.SessionManager
import kotlinx.coroutines.launch

internal class LikeCommentHandler(
    private val detail: EpisodeCommentDetail
) : (EpComment) -> Boolean {

    override fun invoke(comment: EpComment): Boolean {
        val isLogin = (detail.requireActivity() as MainActivity).checkLogin()
        if (!isLogin) return false

        val userId = SessionManager.getUserId()
        val userOfComment = comment.user
        if (userOfComment != null && userId == userOfComment.userId) {
            showFailureToast(detail.getString(R.string.can_not_like_my_comment))
            return false
        }

        detail.lifecycleScope.launch {
            val viewModel = detail.viewModel
            val commentId = comment.id
            // The state flips: a like of 1 sends 0, and any other value sends 1.
            val like = if (comment.like == 1) 0 else 1
            viewModel.likeComment(commentId, like)
        }
        // Returns as soon as the request is launched, without waiting for its result.
        return true
    }
}
