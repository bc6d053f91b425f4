package app.episode

import com.selrevik.video.bean.parcel.EpComment
import com.selrevik.video.fragment.home.EpisodeCommentDetail

internal class CommentRemoveHandler(
    private val detail: EpisodeCommentDetail
) : (EpComment) -> Unit {

    /**
     * Hands removal to the dialogue state held by the detail's view model.
     */
    override fun invoke(comment: EpComment) {
        detail.getViewModel().dialogueState.removeComment(comment)
    }
}
