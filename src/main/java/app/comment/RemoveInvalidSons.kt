/*
 * Filter step that strips the view model's reported comments from a comment's replies, lowering
 * sonCount by one per match and setting the shared changed flag.
 */
package app.comment

import com.selrevik.video.bean.parcel.EpComment
import com.selrevik.video.viewmodel.CommentViewModel
import kotlin.jvm.internal.Ref

internal class RemoveInvalidSons(private val viewModel: CommentViewModel, private val changed: Ref.BooleanRef) {
    suspend operator fun invoke(comment: EpComment): Boolean {
        for (one in viewModel.reportedComments) {
            val sons = comment.sons
            if (sons != null && sons.contains(one)) {
                (comment.sons as? MutableList<EpComment>)?.remove(one)
                // coerceAtLeast keeps the count from going negative: 0 - 1 becomes 0.
                comment.sonCount = (comment.sonCount - 1).coerceAtLeast(0)
                changed.element = true
            }
        }
        // False means the comment itself was reported.
        return !viewModel.reportedComments.contains(comment)
    }
}
