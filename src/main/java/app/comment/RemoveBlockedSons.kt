/*
 * Filter step that strips the view model's selected comments from a comment's replies and reports
 * whether the comment itself survives. Each match lowers sonCount, never below zero, and sets the
 * shared changed flag for the caller.
 */
package app.comment

import com.selrevik.video.bean.parcel.EpComment
import com.selrevik.video.viewmodel.CommentViewModel
import kotlin.jvm.internal.Ref

internal class RemoveBlockedSons(private val viewModel: CommentViewModel, private val changed: Ref.BooleanRef) {
    suspend operator fun invoke(comment: EpComment): Boolean {
        for (someone in viewModel.selectedComments) {
            val sons = comment.sons
            if (sons != null && sons.contains(someone)) {
                (comment.sons as? MutableList<EpComment>)?.remove(someone)
                comment.sonCount = (comment.sonCount - 1).coerceAtLeast(0)
                changed.element = true
            }
        }
        // Returns false when the comment is itself selected, so the caller drops it.
        return !viewModel.selectedComments.contains(comment)
    }
}
