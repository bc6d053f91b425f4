package app.episode

import com.selrevik.video.bean.parcel.EpComment
import com.selrevik.video.fragment.home.EpisodeCommentDetail

internal class CommentRemoveHandler(
    private val detail: EpisodeCommentDetail
) : (EpComment) -> Unit {

    /**
     * Opens the dialogue of this reply (the detail list's dialogue button).
     */
    override fun invoke(comment: EpComment) {
        detail.viewModel.setDialogueComment(comment)
    }
}
