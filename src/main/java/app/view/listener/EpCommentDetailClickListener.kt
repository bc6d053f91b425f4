/*
 * Routes a click on a comment detail row to one adapter callback, chosen by a kind that is fixed
 * when the listener is built.
 */
package app.view.listener

import android.view.View
import com.selrevik.video.bean.parcel.EpComment
import com.selrevik.video.view.adapter.EpCommentDetailAdapter

class EpCommentDetailClickListener : View.OnClickListener {
    private val comment: EpComment
    private val adapter: EpCommentDetailAdapter
    private val kind: Int

    /**
     * This two-argument form always uses kind 0, the user click.
     */
    constructor(comment: EpComment, adapter: EpCommentDetailAdapter) {
        this.comment = comment
        this.adapter = adapter
        kind = 0
    }

    constructor(adapter: EpCommentDetailAdapter, comment: EpComment, kind: Int) {
        this.adapter = adapter
        this.comment = comment
        this.kind = kind
    }

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // Kind 0 does nothing when the comment has no user.
                comment.user?.let {
                    adapter.userClickListener?.invoke(it)
                }
            }
            // Kind 1 starts a reply. Any other kind, such as 2, goes to the long-click callback.
            1 -> adapter.onReplyClick?.invoke(comment)
            else -> adapter.onCommentLongClick?.invoke(comment)
        }
    }
}
