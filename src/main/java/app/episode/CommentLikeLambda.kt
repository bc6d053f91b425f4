/*
 * Handles a like tap on a comment in EpisodeCommentDialogue and returns whether a like request was
 * launched.
 */
package app.episode

import androidx.lifecycle.lifecycleScope
import app.common.showFailureToast
import app.storage.SessionManager
import com.selrevik.video.activity.MainActivity
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.EpComment
import com.selrevik.video.fragment.home.EpisodeCommentDialogue
import kotlinx.coroutines.launch

internal class CommentLikeLambda(
    private val dialogue: EpisodeCommentDialogue,
) : (EpComment) -> Boolean {

    override fun invoke(comment: EpComment): Boolean {
        // checkLogin decides first; when it returns false, nothing else runs.
        val isLoggedIn = (dialogue.requireActivity() as MainActivity).checkLogin()
        return if (isLoggedIn) {
            val uid = SessionManager.getUserId()
            if (uid == comment.user?.userId) {
                showFailureToast(dialogue.getString(R.string.can_not_like_my_comment))
                false
            } else {
                with(dialogue) {
                    lifecycleScope.launch {
                        // Toggles the like state: like 1 sends 0, and any other value sends 1. The
                        // call runs in lifecycleScope, so true is returned before the request
                        // finishes.
                        viewModel.likeComment(comment.id, if (comment.like == 1) 0 else 1)
                    }
                }
                true
            }
        } else {
            false
        }
    }
}
