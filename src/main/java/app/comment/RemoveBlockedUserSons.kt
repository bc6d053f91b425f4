/*
 * Filter step that drops replies tied to blocked users from a comment and tells whether the
 * comment's own author is unblocked. After each user's pass, a positive count lowers sonCount,
 * floored at zero, and sets the shared changed flag.
 */
package app.comment

import com.selrevik.video.bean.parcel.EpComment
import com.selrevik.video.viewmodel.CommentViewModel
import kotlin.jvm.internal.Ref

internal class RemoveBlockedUserSons(private val viewModel: CommentViewModel, private val changed: Ref.BooleanRef) {
    suspend operator fun invoke(comment: EpComment): Boolean {
        for (user in viewModel.blockedUsers) {
            // The counter is fresh for each user, so one user's result never carries into the
            // next.
            val count = Ref.IntRef()
            (comment.sons as? MutableList<EpComment>)?.removeIf(androidx.window.embedding.b(user, count))
            if (count.element > 0) {
                comment.sonCount = (comment.sonCount - count.element).coerceAtLeast(0)
                changed.element = true
            }
        }
        return !viewModel.blockedUsers.contains(comment.user)
    }
}
