/*
 * Shows a paged list of Message items in four row layouts, picking one for each item by matching
 * its msgType against the MessageType codes. getItemViewType and onBindViewHolder read the same
 * code, so each bind branch can cast the holder's binding to the class that onCreateViewHolder
 * inflated for that type. Comment rows show the comment together with the reply it targets. Like
 * and follow rows show a fixed notice containing the sender's nick, and medal rows show the medal
 * text beside the app icon. buildCommentText turns a comment into "@nick ..." text with tappable
 * names and links, reporting taps through onUserClick and onUrlClick.
 */
package com.selrevik.video.view.adapter

import android.content.Context
import android.net.Uri
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.callback.IndexedCallback
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.CommentMessage
import com.selrevik.video.bean.parcel.EpComment
import com.selrevik.video.bean.parcel.MedalMessage
import com.selrevik.video.bean.parcel.Message
import com.selrevik.video.bean.parcel.MessageType
import com.selrevik.video.bean.parcel.User
import com.selrevik.video.databinding.ItemMessageCommentBinding
import com.selrevik.video.databinding.ItemMessageFollowBinding
import com.selrevik.video.databinding.ItemMessageLikeCommentBinding
import com.selrevik.video.databinding.ItemMessageMedalBinding
import app.toast.DisplayHelper
import app.format.ByteFormatter
import app.fresco.loadUri
import app.fresco.loadUrl
import app.fresco.loadUrlSquare
import kotlin.jvm.internal.Ref
import app.common.LinkMovementHelper
import app.common.linkifyUrls
import app.view.listener.MessageClickListener
import app.view.listener.MessageItemClickListener
import app.view.listener.MessageLikeClickListener
import app.view.listener.MessageTextCallback
import app.view.showOrGone

class MessageAdapter : BasePagingAdapter<Message, MessageAdapter.ViewHolder>(Message.diffCallback) {
    var onItemClick: IndexedCallback<com.selrevik.video.bean.parcel.Message>? = null
    var onUserClick: ((User) -> Boolean)? = null
    var onMessageClick: ((com.selrevik.video.bean.parcel.Message) -> Boolean)? = null
    /**
     * Receives the href of each link found in a comment's HTML, also from spans built by
     * buildCommentText.
     */
    var onUrlClick: ((String) -> Boolean)? = null
    var onMessageAction: ((com.selrevik.video.bean.parcel.Message) -> Boolean)? = null

    class ViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Keyed by comment id rather than position, so a comment's expand state stays with that
     * comment when pages shift or rows are recycled; only the COMMENT branch uses it.
     */
    private val commentExpandStates = SparseBooleanArray()

    override fun getItemViewType(position: Int): Int {
        /**
         * A null item yields type 0, which reaches the else branch of onCreateViewHolder and
         * throws unless some MessageType uses code 0.
         */
        return peek(position)?.msgType ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Any code other than the four MessageType values throws instead of producing an empty
        // row.
        val binding: ViewDataBinding = when (viewType) {
            MessageType.COMMENT.type -> DataBindingUtil.inflate<ItemMessageCommentBinding>(LayoutInflater.from(parent.context), R.layout.item_message_comment, parent, false)
            MessageType.COMMENT_LIKE.type -> DataBindingUtil.inflate<ItemMessageLikeCommentBinding>(LayoutInflater.from(parent.context), R.layout.item_message_like_comment, parent, false)
            MessageType.FOLLOW.type -> DataBindingUtil.inflate<ItemMessageFollowBinding>(LayoutInflater.from(parent.context), R.layout.item_message_follow, parent, false)
            MessageType.MEDAL.type -> DataBindingUtil.inflate<ItemMessageMedalBinding>(LayoutInflater.from(parent.context), R.layout.item_message_medal, parent, false)
            else -> throw IllegalArgumentException("illegal message type")
        }

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The type is recomputed from the same item, so the branch matches the binding class
        // inflated for this view type, and the casts below depend on that.
        when (getItemViewType(position)) {
            MessageType.COMMENT.type -> {
                // Both the comment and the comment it replies to are required; a message missing
                // either one throws here.
                val msg = getItem(position)!!
                val commentMsg = msg.message as CommentMessage
                val comment = commentMsg.comment!!
                val atComment = commentMsg.replyComment!!
                holder.binding as ItemMessageCommentBinding
                holder.binding.setComment(commentMsg.comment)
                // Shared holder so the like listener sees the same context.
                val context = Ref.ObjectRef<Context>()
                context.element = holder.binding.root.context
                // An empty or missing avatar clears the image so a recycled row does not keep
                // another user's picture; the 960 by 540 size and the 960f tolerance are passed to
                // loadUrl as they stand.
                comment.user?.avatar?.takeIf { it.isNotEmpty() }?.let {
                    holder.binding.ivIcon.loadUrl(
                        it,
                        width = 960,
                        height = 540,
                        tolerance = 960f
                    )
                } ?: holder.binding.ivIcon.setImageDrawable(null)
                comment.user?.medalList?.let {
                    holder.binding.layoutMedalList.setMedals(it)
                }
                // The avatar and the whole row each get their own listener, carrying the integer
                // codes 2 and 3 as given.
                holder.binding.ivIcon.setOnClickListener(MessageClickListener(msg, this, 2))
                holder.binding.root.setOnClickListener(
                    MessageItemClickListener(
                        this,
                        msg,
                        position,
                        3
                    )
                )
                // One SparseBooleanArray kept by the adapter means expanded or collapsed state
                // carries over between binds.
                holder.binding.expandTextView.applyText(comment.message
                        ?.trim()
                        ?.linkifyUrls(
                            MessageTextCallback(this)
                        ), TextView.BufferType.SPANNABLE, commentExpandStates, comment.id.toInt()
                )
                // The replied-to comment is rendered through buildCommentText, and the
                // LinkMovementHelper set below lets its clickable spans receive taps.
                holder.binding.subComment1.setText(
                    buildCommentText(
                        context.element,
                        atComment
                    ), TextView.BufferType.SPANNABLE
                )
                holder.binding.time.text = ByteFormatter.formatTime(msg.createTime)
                holder.binding.subComment1.movementMethod = LinkMovementHelper.getInstance()
                // One listener serves both the heart icon and the count, so either tap runs the
                // same action with this row's binding and the shared context holder.
                val likeListener = MessageLikeClickListener(
                    this,
                    msg,
                    comment,
                    holder.binding,
                    context
                )
                holder.binding.likeIcon.setOnClickListener(likeListener)
                holder.binding.likeCountView.setOnClickListener(likeListener)
                holder.binding.dotsButton.setOnClickListener(MessageClickListener(this, msg))
            }

            MessageType.COMMENT_LIKE.type -> {
                val message = getItem(position)!!
                val commentMsg = message.message as CommentMessage
                val comment = commentMsg.comment!!
                holder.binding as ItemMessageLikeCommentBinding
                val context = holder.binding.root.context
                // Like rows load the liking user's avatar from the message itself, not the avatar
                // of the comment's author.
                message.user?.avatar?.takeIf { it.isNotEmpty() }?.let {
                    holder.binding.ivIcon.loadUrl(
                        it,
                        width = 960,
                        height = 540,
                        tolerance = 960f
                    )
                } ?: holder.binding.ivIcon.setImageDrawable(null)
                holder.binding.nick.text = message.user?.nick
                message.user?.medalList?.let {
                    holder.binding.layoutMedalList.setMedals(it)
                }
                holder.binding.ivIcon.setOnClickListener(MessageClickListener(message, this, 1))
                holder.binding.root.setOnClickListener(
                    MessageItemClickListener(
                        this,
                        message,
                        position,
                        1
                    )
                )
                // A fresh SparseBooleanArray keyed by position means this notice keeps no expand
                // state between binds, unlike comment rows.
                holder.binding.expandTextView.applyText(
                    "${message.user?.nick} 点赞了您的评论!",
                    TextView.BufferType.SPANNABLE,
                    SparseBooleanArray(),
                    position
                )
                // Here the liked comment itself is passed to buildCommentText, not a reply to it.
                holder.binding.subComment1.setText(
                    buildCommentText(
                        context,
                        comment
                    ), TextView.BufferType.SPANNABLE
                )
                holder.binding.time.text = ByteFormatter.formatTime(message.createTime)
                holder.binding.subComment1.movementMethod = LinkMovementHelper.getInstance()
                holder.binding.dots.showOrGone(false)
            }

            MessageType.FOLLOW.type -> {
                val message = getItem(position)!!
                holder.binding as ItemMessageFollowBinding
                holder.binding.time.text = ByteFormatter.formatTime(message.createTime)
                holder.binding.expandTextView.applyText(
                    "${message.user?.nick} 关注了您！",
                    TextView.BufferType.SPANNABLE,
                    SparseBooleanArray(),
                    position
                )
                holder.binding.nick.text = message.user?.nick
                message.user?.medalList?.let {
                    holder.binding.layoutMedalList.setMedals(it)
                }
                // Follow rows request a 30dp square avatar through loadUrlSquare instead of the
                // fixed 960 by 540 request used by the other rows.
                holder.binding.ivIcon.loadUrlSquare(
                    message.user?.avatar,
                    DisplayHelper.dpToPx(30),
                    DisplayHelper.dpToPx(30)
                )
                holder.binding.ivIcon.setOnClickListener(MessageClickListener(message, this, 0))
                holder.binding.dots.showOrGone(false)
                holder.binding.root.setOnClickListener(
                    MessageItemClickListener(
                        this,
                        message,
                        position,
                        0
                    )
                )
            }

            MessageType.MEDAL.type -> {
                val message = getItem(position)!!
                val medal = message.message as MedalMessage
                holder.binding as ItemMessageMedalBinding
                holder.binding.nick.text = ByteFormatter.formatTime(message.createTime)
                holder.binding.expandTextView.applyText(
                    medal.msg,
                    TextView.BufferType.SPANNABLE,
                    SparseBooleanArray(),
                    position
                )
                val width = DisplayHelper.dpToPx(30)
                val height = DisplayHelper.dpToPx(30)
                // Builds a res URI whose path is the ic_launcher resource id written as decimal
                // text, which is how loadUri is handed a local drawable.
                val uri = Uri.Builder().scheme("res").path(R.drawable.ic_launcher.toString()).build()
                holder.binding.ivIcon.loadUri(
                    uri,
                    width,
                    height
                )
                // Medal rows set only the row listener; the icon gets no click handler.
                holder.binding.root.setOnClickListener(
                    MessageItemClickListener(
                        this,
                        message,
                        position,
                        2
                    )
                )
            }
        }
    }

    fun buildCommentText(context: Context, comment: EpComment): SpannableStringBuilder {
        comment.user ?: return SpannableStringBuilder()
        val commentBy = context.resources.getText(R.string.reply_with_space_2)
        val prefix = if (comment.atCommentUser == null) {
            "@${comment.user?.nick!!} : "
        } else {
            "@${comment.user?.nick!!} "
        }
        val message = if (comment.atCommentUser == null) {
            "${comment.message}"
        } else {
            "$commentBy@${comment.atCommentUser!!.nick} : ${comment.message}"
        }
        // The whole string is parsed as HTML, so tags in the message become spans and anchors
        // become URLSpans, which are handled below.
        val text = SpannableStringBuilder(Html.fromHtml(prefix + message))
        val urlSpans = text.getSpans(0, text.length, URLSpan::class.java)
        // Each URLSpan is replaced by an underlined ClickableSpan over the same range that
        // forwards its url to onUrlClick. The original span is then removed, so only the callback
        // handles the tap.
        urlSpans.forEach { urlSpan ->
            text.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        onUrlClick?.invoke(urlSpan.url)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = true
                    }
                },
                text.getSpanStart(urlSpan),
                text.getSpanEnd(urlSpan),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            text.removeSpan(urlSpan)
        }
        comment.atCommentUser?.let { user ->
            val start = commentBy.length + prefix.length
            val end = commentBy.length + prefix.length + "@${user.nick}".length
            val userClick = object : ClickableSpan() {
                override fun onClick(v: View) {
                    onUserClick?.invoke(user)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }
            val foregroundSpan =
                ForegroundColorSpan(context.resources.getColor(R.color.text_blue))
            // The click span and the color span share one range, and the EXCLUSIVE_EXCLUSIVE flags
            // keep text inserted at the range's edges outside both spans.
            text.setSpan(userClick, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            text.setSpan(foregroundSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        comment.user?.let { user ->
            val start = 0
            // The author's span always starts at 0 and covers "@" plus the nick, for example 4
            // characters for "Ann".
            val end = "@${user.nick}".length
            val userClick = object : ClickableSpan() {
                override fun onClick(v: View) {
                    onUserClick?.invoke(user)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }
            val foregroundSpan =
                ForegroundColorSpan(context.resources.getColor(R.color.text_blue))
            text.setSpan(userClick, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            text.setSpan(foregroundSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return text
    }
}

// The rows' views under the names this adapter uses; the medal row shows its time in "nick".
private val ItemMessageCommentBinding.ivIcon get() = avatar
private val ItemMessageCommentBinding.layoutMedalList get() = medalList
private val ItemMessageLikeCommentBinding.layoutMedalList get() = medalList
private val ItemMessageFollowBinding.layoutMedalList get() = medalList
private val ItemMessageMedalBinding.nick get() = time
