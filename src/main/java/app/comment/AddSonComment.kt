/*
 * Inserts a just-sent reply into its root comment's reply list, but only when the given comment is
 * that root. It also raises the root's reply count and the view model's total comment count. Any
 * other comment is returned unchanged.
 */
package app.comment

import com.selrevik.video.bean.parcel.EpComment
import com.selrevik.video.viewmodel.CommentViewModel

internal class AddSonComment(
    private val sent: EpComment,
    private val viewModel: CommentViewModel
) {
    suspend operator fun invoke(comment: EpComment): EpComment {
        if (comment.id == sent.rootId) {
            // The rebuilt list puts the new reply first and the existing replies after it.
            val list: MutableList<EpComment> = ArrayList<EpComment>()
            val reply: EpComment = sent
            if (comment.sons != null) {
                val sons = comment.sons
                // A reply already in the list is not added again and does not raise sonCount.
                if (sons != null && !sons.contains(reply)) {
                    comment.sonCount++
                    list.add(reply)
                }
            } else {
                comment.sonCount++
                list.add(reply)
            }
            comment.sons?.let { list.addAll(it) }
            comment.sons = list

            val commentCount = viewModel.commentCount
            // postValue hands the increment to the main thread asynchronously.
            commentCount.postValue(commentCount.value!! + 1)
        }
        return comment
    }
}
