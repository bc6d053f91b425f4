/*
 * Routes four unrelated click actions through one listener class: each secondary constructor fixes
 * an integer type and three positional arguments, and onClick casts them back by position. Types 0
 * and 3 toggle a comment's like flag and count. An optional adapter callback can cancel that
 * toggle, and otherwise the count text and icon in the given binding are refreshed. Type 1 makes
 * the tapped storage card the adapter's current one, saves it and the download directory, and
 * redraws the list. Type 2 either clicks the row's checkbox in selection mode or forwards the
 * click to the adapter's listener.
 */
package app.episode

import android.view.View
import app.framework.Framework
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.CommentStory
import com.selrevik.video.bean.parcel.EpComment
import com.selrevik.video.databinding.ItemCommentStoryBinding
import com.selrevik.video.databinding.ItemEpisodeCommentDetailHeaderBinding
import com.selrevik.video.fragment.home.EpisodeCommentDetail
import com.selrevik.video.util.video.ExoComponentProvider
import com.selrevik.video.view.adapter.DownloadPathAdapter
import com.selrevik.video.view.adapter.EpCommentDetailAdapter
import com.selrevik.video.view.adapter.MultipleSelect2Adapter
import com.selrevik.video.view.adapter.MultipleSelect2Adapter.ItemView
import com.selrevik.video.view.adapter.StoryAdapter
import app.storage.SettingsStore
import app.common.ExternalStorage
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * argv must hold exactly the objects, in the order, that the matching branch of onClick casts; any
 * other order fails with a ClassCastException only when the view is clicked.
 */
class CommentActionClickListener(private val type: Int, vararg val argv: Any?) : View.OnClickListener {
    @Suppress("UNCHECKED_CAST")
    constructor(fragment: EpisodeCommentDetail, headerComment: EpComment, binding: ItemEpisodeCommentDetailHeaderBinding) : this(0, fragment, headerComment, binding)

    @Suppress("UNCHECKED_CAST")
    constructor(adapter: DownloadPathAdapter, sdcard: ExternalStorage.Sdcard, binding: Ref.ObjectRef<File>) : this(1, adapter, sdcard, binding)

    @Suppress("UNCHECKED_CAST")
    constructor(item: ItemView<*>, adapter: MultipleSelect2Adapter<*, *>, viewHolder: Any?) : this(2, item, adapter, viewHolder)

    @Suppress("UNCHECKED_CAST")
    constructor(commentStory: CommentStory, adapter: StoryAdapter, binding: ItemCommentStoryBinding) : this(3, commentStory, adapter, binding)

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val fragment = argv[0] as EpisodeCommentDetail
                val headerComment = argv[1] as EpComment
                val binding = argv[2] as ItemEpisodeCommentDetailHeaderBinding
                val parentAdapter = fragment.pagingAdapter as EpCommentDetailAdapter
                // A missing callback gives null, which counts as consent just like true; only an
                // explicit false stops the toggle.
                val e = parentAdapter.onCommentClick?.invoke(headerComment)
                if (e == null || e) {
                    // Example: like 0 and likeCount 5 become like 1 and likeCount 6; pressing
                    // again gives back 0 and 5.
                    if (headerComment.like == 0) {
                        ++headerComment.likeCount
                        headerComment.like = 1
                    } else {
                        // coerceAtLeast keeps a count that was already 0 at 0 instead of -1.
                        headerComment.likeCount = (headerComment.likeCount - 1).coerceAtLeast(0)
                        headerComment.like = 0
                    }
                    binding.likeCount.text = headerComment.likeCount.toString()
                    // The icon follows the like value as it stands after the toggle.
                    binding.likeIcon.setImageDrawable(
                        if (headerComment.like == 1)
                            fragment.requireActivity().getDrawable(R.drawable.ic_like)
                        else
                            fragment.requireActivity().getDrawable(R.drawable.ic_like_empty)
                    )
                }
            }
            1 -> {
                val adapter = argv[0] as DownloadPathAdapter
                val sdcard = argv[1] as ExternalStorage.Sdcard
                val downloadPath = argv[2] as Ref.ObjectRef<File>
                adapter.apply {
                    current = sdcard
                    SettingsStore.setDownloadSdcard(sdcard)
                    // The File is read from the ObjectRef at click time, so whatever it holds then
                    // is used, not its value at construction.
                    ExoComponentProvider.setCurrentDownloadDirectory(downloadPath.element)
                    // A full redraw is needed because the row of the previously current card must
                    // also lose its mark.
                    notifyDataSetChanged()
                }
            }
            2 -> {
                val itemView = argv[0] as ItemView<*>
                // The second argument is the adapter; its type parameters are widened to Any? so
                // clickListener can take the untyped viewHolder.
                val holder = argv[1] as MultipleSelect2Adapter<Any?, *>
                val viewHolder = argv[2]
                if (holder.selectionMode) {
                    // Going through performClick lets the checkbox's own listener handle the
                    // selection change.
                    itemView.checkBox.performClick()
                } else {
                    holder.clickListener?.onItemClick(viewHolder)
                }
            }
            else -> {
                val commentStory = argv[0] as CommentStory
                val parentAdapter = argv[1] as StoryAdapter
                val binding = argv[2] as ItemCommentStoryBinding
                // 可能没有子评论
                val story = commentStory.comment ?: return
                // This is the same veto rule as type 0, but the callback consulted is
                // onCommentLongClick.
                val e = parentAdapter.onCommentLongClick?.invoke(story)
                if (e == null || e) {
                    if (story.like == 0) {
                        ++story.likeCount
                        story.like = 1
                    } else {
                        story.likeCount = (story.likeCount - 1).coerceAtLeast(0)
                        story.like = 0
                    }
                    // The count goes into replyCountText and the icon into levelIcon of this row's
                    // binding.
                    binding.replyCountText.text = story.likeCount.toString()
                    // The application context is used because this branch has no fragment to take
                    // drawables from.
                    binding.levelIcon.setImageDrawable(
                        if (story.like == 1)
                            Framework.context.getDrawable(R.drawable.ic_like)
                        else
                            Framework.context.getDrawable(R.drawable.ic_like_empty)
                    )
                }
            }
        }
    }
}
