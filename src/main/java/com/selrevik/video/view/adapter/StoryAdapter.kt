/*
 * Lists a user's comment activity as paged cards. Rows whose trendType is 1 are bound; type 1 is
 * also assumed when peek finds no item. Each bound row draws on the item's CommentStory and on the
 * shared user field: avatar, medals, the commented show's cover and text, the creation time, and
 * the comment with its like and reply state. Every view type is inflated with the same comment
 * card layout, but only type 1 is bound.
 */
package com.selrevik.video.view.adapter

import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.PagedRowClickListener
import androidx.recyclerview.widget.RecyclerView
import app.common.linkifyUrls
import app.episode.CommentActionClickListener
import app.calendar2.TaggedClickListener
import app.fresco.FrescoUtil
import app.common.AppConfig
import app.view.listener.LinkClickListener
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.CommentStory
import com.selrevik.video.bean.parcel.EpComment
import com.selrevik.video.bean.parcel.Story
import com.selrevik.video.bean.parcel.User
import com.selrevik.video.databinding.ItemCommentStoryBinding
import app.format.ByteFormatter

class StoryAdapter : BasePagingAdapter<Story, RecyclerView.ViewHolder>(Story.diffCallback) {
    var onItemClick: ((Story, Int) -> Unit)? = null
    var onTagClick: ((String) -> Boolean)? = null
    var onCommentLongClick: ((EpComment) -> Boolean)? = null
    var onReplyLongClick: ((EpComment) -> Boolean)? = null
    /**
     * Shared by every row. Rows bound before it changes keep the earlier value until they are
     * rebound.
     */
    var user: User? = null
    /**
     * Held by the adapter rather than by a holder, so entries keyed by comment id persist across
     * binds and holder recycling.
     */
    private val expandedStates = SparseBooleanArray()

    override fun getItemViewType(position: Int) = peek(position)?.trendType ?: 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        if (getItemViewType(position) == 1) {
            val binding = holder.binding as ItemCommentStoryBinding
            val item = requireNotNull(getItem(position))
            // The cast fails with an exception if the item's story is anything other than a
            // CommentStory.
            val story = item.story as CommentStory
            binding.setUser(user)
            user?.medalList?.let {
                binding.medalList.setMedals(it, true)
            }

            // ifEmpty { null } turns an empty URL into null, so no image load is started for it.
            user?.avatar?.ifEmpty { null }?.let {
                FrescoUtil.loadUrlWithOptions(
                    binding.avatar,
                    it,
                    width = 960,
                    height = 540,
                    extensionPixels = 960f,
                )
            }

            story.show?.showImg?.ifEmpty { null }?.let {
                FrescoUtil.loadUrlWithOptions(
                    binding.coverImage,
                    it,
                    width = 960,
                    height = 540,
                    extensionPixels = 960f,
                )
            }
            binding.moreText.text = story.show?.showDesc
            binding.summaryText.text = story.show?.showTitle

            binding.rootLayout.setOnClickListener(PagedRowClickListener(this, position))

            binding.likeCountText.text = ByteFormatter.formatTime(item.createTime)

            story.comment?.let { comment ->
                binding.contentText.applyText(
                    comment.message?.trim()?.let {
                        it.linkifyUrls(LinkClickListener(this@StoryAdapter))
                    },
                    TextView.BufferType.SPANNABLE,
                    expandedStates,
                    comment.id.toInt()
                )
                // replyCountText shows the like count. levelIcon shows the filled icon only when
                // like is 1; any other value gives the empty icon.
                binding.replyCountText.text = comment.likeCount.toString()
                binding.levelIcon.setImageDrawable(if (comment.like == 1) {
                    AppConfig.getContext().getDrawable(R.drawable.ic_like)
                } else {
                    AppConfig.getContext().getDrawable(R.drawable.ic_like_empty)
                })
                // nameText shows the reply count when it is positive (sonCount 3 gives "3") and
                // the comment label at 0.
                binding.nameText.text = if (comment.sonCount > 0) comment.sonCount.toString() else AppConfig.getContext().getString(R.string.comment)
            } ?: run {
                // Without a comment, a throwaway SparseBooleanArray keyed by position is used, so
                // nothing for this row is kept in expandedStates.
                binding.contentText.applyText(null, TextView.BufferType.SPANNABLE, SparseBooleanArray(), position)
                binding.replyCountText.text = null
                binding.levelIcon.setImageDrawable(AppConfig.getContext().getDrawable(R.drawable.ic_like_empty))
                binding.nameText.text = AppConfig.getContext().getString(R.string.comment)
            }
            // One listener instance, tied to this story, serves both nameText and genderIcon.
            val clickListener = TaggedClickListener(story, this)
            binding.nameText.setOnClickListener(clickListener)
            binding.genderIcon.setOnClickListener(clickListener)

            // This listener also receives the binding, and it is shared by the like icon and the
            // like count text.
            val commentActionClickListener = CommentActionClickListener(
                story, this, binding
            )
            binding.levelIcon.setOnClickListener(commentActionClickListener)
            binding.replyCountText.setOnClickListener(commentActionClickListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ItemCommentStoryBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_comment_story,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
}
