/*
 * Acts on the option picked in the comment sheet by position: index 0 (delete) passes the comment
 * to setUpdateComment, while index 1 (edit) loads its message into the input.
 */
package app.episode

import com.selrevik.video.bean.parcel.EpComment
import com.selrevik.video.fragment.home.EpisodeCommentDetail
import app.common.brToNewlines
import dialogaction.Option
import kotlin.jvm.internal.Ref

internal class CommentOptionSelectedLambda(
    private val detail: EpisodeCommentDetail,
    private val comment: EpComment,
    private val showIme: Ref.BooleanRef,
) : (Int, Option) -> Unit {
    override fun invoke(
        index: Int,
        option: Option,
    ) {
        when (index) {
            0 -> detail.viewModel.setUpdateComment(comment)
            1 -> {
                val text: String? = comment.message
                if (text != null) {
                    detail.binding.emojiInput.setText(brToNewlines(text).toString())
                }
                // ShowImeOnSheetLambda reads this flag when the sheet closes, so the keyboard
                // opens only after edit. Other indexes leave it false.
                showIme.element = true
                detail.viewModel.setUpdatingComment(comment)
            }
        }
    }
}
