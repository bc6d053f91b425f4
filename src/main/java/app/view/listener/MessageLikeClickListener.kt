/*
 * Toggles the like on a comment attached to a message row and redraws that row's like count and
 * icon. Approval comes from the adapter's onMessageAction, which receives the message rather than
 * the comment. A null callback also allows the toggle.
 */
package app.view.listener

import android.content.Context
import android.view.View
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.EpComment
import com.selrevik.video.bean.parcel.Message
import com.selrevik.video.databinding.ItemMessageCommentBinding
import com.selrevik.video.view.adapter.MessageAdapter
import kotlin.jvm.internal.Ref

class MessageLikeClickListener(
    private val adapter: MessageAdapter,
    private val item: Message,
    private val comment: EpComment,
    private val binding: ItemMessageCommentBinding,
    private val context: Ref.ObjectRef<*>
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // the like is toggled unless the adapter's callback returns false
        if (adapter.onMessageAction?.invoke(item) != false) {
            // A like of 0 means not liked. Any other value is treated as liked. Unliking clamps at
            // zero, so a count of 0 stays 0 rather than becoming -1.
            if (comment.like == 0) {
                comment.likeCount += 1
                comment.like = 1
            } else {
                comment.likeCount = (comment.likeCount - 1).coerceAtLeast(0)
                comment.like = 0
            }

            binding.likeCountView.text = comment.likeCount.toString()
            binding.likeIcon.setImageDrawable(
                if (comment.like == 1)
                    (context.element as Context).getDrawable(R.drawable.ic_like)
                else
                    (context.element as Context).getDrawable(R.drawable.ic_like_empty)
            )
        }
    }
}
