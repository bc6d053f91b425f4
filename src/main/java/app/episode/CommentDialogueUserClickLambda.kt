/*
 * Gives the same user-tap handling as the detail page, but reads EpisodeCommentDialogue's
 * viewModel: IN_PROFILE when replyingToDetail is true, else IN_POPUP, always returning true.
 */
package app.episode

import com.selrevik.video.bean.parcel.User
import com.selrevik.video.fragment.home.EpisodeCommentDialogue
import com.selrevik.video.viewmodel.EntryPoint

internal class CommentDialogueUserClickLambda(
    private val dialogue: EpisodeCommentDialogue,
) : (User) -> Boolean {
    override fun invoke(user: User): Boolean {
        dialogue.viewModel.navigate(
            user.userId,
            if (dialogue.viewModel.replyingToDetail) EntryPoint.IN_PROFILE else EntryPoint.IN_POPUP,
        )
        return true
    }
}
