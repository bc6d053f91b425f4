/*
 * Passes a clicked URL to the adapter's onUrlClick callback, if one is set.
 */
package app.view.listener

import com.selrevik.video.view.adapter.EpCommentAdapter

class CommentTextCallback(private val adapter: EpCommentAdapter) : (String) -> Unit {
    override fun invoke(url: String) {
        adapter.onUrlClick?.invoke(url)
    }
}
