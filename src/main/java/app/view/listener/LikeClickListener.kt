/*
 * Toggles a comment's like state on click and redraws its like count and icon, for rows of either
 * the episode comment adapter or the comment detail adapter. Adapter and binding are stored as
 * Any. The constructor that is used sets kind to 0 or 1, so onClick can cast them back to the
 * matching pair. The context arrives through a Ref.ObjectRef and is read only when a click
 * happens.
 */
package app.view.listener

import android.content.Context
import android.view.View
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.EpComment
import com.selrevik.video.databinding.ItemEpisodeCommentBinding
import com.selrevik.video.databinding.ItemEpisodeCommentDetailBinding
import com.selrevik.video.view.adapter.EpCommentAdapter
import com.selrevik.video.view.adapter.EpCommentDetailAdapter
import kotlin.jvm.internal.Ref

class LikeClickListener : View.OnClickListener {
    private val adapter: Any
    private val comment: EpComment
    private val binding: Any
    /**
     * Its element must hold a Context by the time of a click, because it is cast without a check.
     */
    private val context: Ref.ObjectRef<*>
    private val kind: Int

    constructor(
        adapter: EpCommentAdapter,
        comment: EpComment,
        binding: ItemEpisodeCommentBinding,
        context: Ref.ObjectRef<*>
    ) {
        this.adapter = adapter
        this.comment = comment
        this.binding = binding
        this.context = context
        kind = 0
    }

    constructor(
        adapter: EpCommentDetailAdapter,
        comment: EpComment,
        binding: ItemEpisodeCommentDetailBinding,
        context: Ref.ObjectRef<*>
    ) {
        this.adapter = adapter
        this.comment = comment
        this.binding = binding
        this.context = context
        kind = 1
    }

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val adapter = adapter as EpCommentAdapter
                val binding = binding as ItemEpisodeCommentBinding
                // the like is toggled unless the adapter's callback returns false
                if (adapter.onCommentAction?.invoke(comment) != false) {
                    // A like of 0 means not liked, so liking adds one to likeCount. Any other
                    // value counts as liked, and unliking subtracts one but clamps at zero: a
                    // count of 0 stays 0.
                    if (comment.like == 0) {
                        comment.likeCount += 1
                        comment.like = 1
                    } else {
                        comment.likeCount = (comment.likeCount - 1).coerceAtLeast(0)
                        comment.like = 0
                    }
                    // Only these bound views are refreshed. The adapter is not asked to rebind the
                    // row.
                    binding.likeCount.text = comment.likeCount.toString()
                    binding.likeIcon.setImageDrawable(
                        if (comment.like == 1) (context.element as Context).getDrawable(R.drawable.ic_like)
                        else (context.element as Context).getDrawable(R.drawable.ic_like_empty)
                    )
                }
            }
            else -> {
                val adapter = adapter as EpCommentDetailAdapter
                val binding = binding as ItemEpisodeCommentDetailBinding
                // The detail branch approves the toggle through onCommentClick rather than
                // onCommentAction. As in kind 0, a null callback lets the toggle proceed, because
                // null is not false.
                if (adapter.onCommentClick?.invoke(comment) != false) {
                    if (comment.like == 0) {
                        comment.likeCount += 1
                        comment.like = 1
                    } else {
                        comment.likeCount = (comment.likeCount - 1).coerceAtLeast(0)
                        comment.like = 0
                    }
                    binding.likeCount.text = comment.likeCount.toString()
                    binding.likeIcon.setImageDrawable(
                        if (comment.like == 1) (context.element as Context).getDrawable(R.drawable.ic_like)
                        else (context.element as Context).getDrawable(R.drawable.ic_like_empty)
                    )
                }
            }
        }
    }
}
