/*
 * Copies cached message text onto a comment and its replies, looking each one up by id in the view
 * model's cache. Every cache hit is counted, and the total is added to the comment count in a
 * single post.
 */
package app.comment

import com.selrevik.video.bean.parcel.EpComment
import com.selrevik.video.viewmodel.CommentViewModel

internal class SyncCommentMessages(private val viewModel: CommentViewModel) {
    suspend operator fun invoke(comment: EpComment): EpComment {
        var hits = 0
        val cacheRoot = viewModel.commentCache[comment.id]
        if (cacheRoot != null) {
            comment.message = cacheRoot.message

            // For example, a cached root plus two cached replies out of three gives hits = 3.
            hits++
        }
        comment.sons?.let { sons ->
            for (cachedSon in sons) {
                val cacheSon = viewModel.commentCache[cachedSon.id]
                if (cacheSon != null) {
                    cachedSon.message = cacheSon.message

                    hits++
                }
            }
        }
        // When nothing matched, the LiveData gets no update.
        if (hits > 0) {
            val commentCount = viewModel.commentCount
            commentCount.postValue(commentCount.value!! + hits)
        }
        return comment
    }
}
