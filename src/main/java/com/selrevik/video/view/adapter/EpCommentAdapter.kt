/*
 * Binds top-level episode comments into a paged RecyclerView, each row showing avatar, medals,
 * expandable message, time, like controls and up to three inline replies. For each reply it shows,
 * onBindViewHolder calls buildCommentText to turn that reply into a styled line whose author name,
 * reply-target name and links are clickable. Those spans and the row listeners are all handed this
 * adapter, and the spans call back into its public callback fields. Expanded or collapsed message
 * state lives in one adapter-wide array keyed by comment id.
 */
package com.selrevik.video.view.adapter

import android.content.Context
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.callback.IndexedCallback
import app.common.LinkMovementHelper
import app.common.linkifyUrls
import app.format.ByteFormatter
import app.fresco.FrescoUtil
import app.view.listener.CommentBindingClickListener
import app.view.listener.CommentTextCallback
import app.view.listener.EpCommentClickListener
import app.view.listener.LikeClickListener
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.EpComment
import com.selrevik.video.bean.parcel.User
import com.selrevik.video.databinding.ItemEpisodeCommentBinding
import dialogaction.OptionClickListener
import kotlin.jvm.internal.Ref

class EpCommentAdapter : BasePagingAdapter<EpComment, RecyclerView.ViewHolder>(EpComment.diffCallback) {

    var itemClickListener: IndexedCallback<EpComment>? = null
    var userClickListener: ((User) -> Boolean)? = null
    var subCommentClickListener: View.OnClickListener? = null
    var onCommentClick: ((EpComment) -> Boolean)? = null
    var onUrlClick: ((String) -> Boolean)? = null
    var onCommentAction: ((EpComment) -> Boolean)? = null
    var onCommentLongClick: ((EpComment) -> Boolean)? = null
    /**
     * Owned by the adapter and keyed by comment id, so a message's expanded state follows the
     * comment rather than the recycled view holder that shows it.
     */
    private val expandedStates = SparseBooleanArray()

    /**
     * Builds one reply line: "name : message", or name + reply text + target nick + " : message"
     * when the reply addresses another user. Names are HTML-escaped before Html.fromHtml so markup
     * characters in a nick show literally, while the message is parsed as HTML and may carry
     * links. Returns an empty builder when the comment has no user.
     */
    fun buildCommentText(context: Context, comment: EpComment): SpannableStringBuilder {
        val user = comment.user ?: return SpannableStringBuilder()

        val userNameSpan = UserNameSpan(comment, this)
        val userName = user.nick
        val colorSpan =
            ForegroundColorSpan(context.resources.getColor(R.color.text_blue))
        val replyText = context.resources.getText(R.string.reply_with_space)
        val fullText: String = if (comment.atCommentUser == null) {
            "${TextUtils.htmlEncode(userName)} : ${comment.message}"
        } else {
            "${TextUtils.htmlEncode(userName)}$replyText${TextUtils.htmlEncode(comment.atCommentUser!!.nick)} : ${comment.message}"
        }
        val spanString = SpannableStringBuilder(Html.fromHtml(fullText))
        val array = spanString.getSpans(0, spanString.length, URLSpan::class.java)
        // Each URLSpan from parsing is swapped for a ClickableSpan over the same range that passes
        // the URL to onUrlClick; removing the original afterwards leaves only the adapter's
        // handler on that text.
        for (urlSpan in array) {
            spanString.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    this@EpCommentAdapter.onUrlClick?.invoke(urlSpan.url)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // 显示下划线
                    ds.isUnderlineText = true
                }
            }, spanString.getSpanStart(urlSpan), spanString.getSpanEnd(urlSpan), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            spanString.removeSpan(urlSpan)
        }
        // The name span and the blue colour both cover 0 until userName.length, which relies on
        // the escaped name decoding back to the same characters at the start of the text.
        spanString.setSpan(
            userNameSpan,
            0,
            userName.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spanString.setSpan(
            colorSpan,
            0,
            userName.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val atCommentUser = comment.atCommentUser
        atCommentUser?.let {
            // The target nick starts right after the author name and reply text: a 4-character
            // name and a 3-character reply text give replyStart 7, and a 5-character nick then
            // gives replyEnd 12.
            val replyStart = "$userName$replyText".length
            val replyEnd = "$userName$replyText".length + "${it.nick}".length

            // Tapping the target nick passes that addressed user, not the author, to
            // userClickListener; underline is turned off so it reads as a name.
            spanString.setSpan(
                object : ClickableSpan() {
                    override fun onClick(v: View) {
                        userClickListener?.invoke(it)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                    }
                }, replyStart, replyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            spanString.setSpan(
                ForegroundColorSpan(context.resources.getColor(R.color.text_blue)),
                replyStart,
                replyEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spanString
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as ViewHolder
        // The !! makes binding throw if getItem returns null for this position.
        val comment = getItem(position)!!
        itemHolder.binding.setComment(comment)
        val context = itemHolder.binding.root.context
        // The avatar loads only when non-empty; otherwise the drawable is cleared so a recycled
        // row does not keep the previous comment's picture.
        comment.user?.avatar?.takeIf { it.isNotEmpty() }?.let {
            FrescoUtil.loadUrl(itemHolder.binding.icon, it, resizeWidth = 960, resizeHeight = 540, radius = 960f)
        } ?: itemHolder.binding.icon.setImageDrawable(null)
        itemHolder.binding.medalList.setMedals(comment.user?.medalList)
        itemHolder.binding.icon.setOnClickListener(EpCommentClickListener(comment, this))
        itemHolder.binding.root.setOnClickListener(OptionClickListener(this, comment, position))
        // The trimmed message has its URLs linkified through a CommentTextCallback on this
        // adapter, and the comment id is the key into expandedStates.
        itemHolder.binding.expandableText.applyText(comment.message?.trim()?.linkifyUrls(CommentTextCallback(this)), TextView.BufferType.SPANNABLE,
            expandedStates, comment.id.toInt())

        itemHolder.binding.time.text = ByteFormatter.formatTime(comment.createTime)

        itemHolder.binding.expandCollapse.text = String.format(context.getString(R.string.all_sub_comment_count), comment.sonCount)
        // ClickableSpans in a TextView respond to taps through its movement method; all three
        // reply views and the count view share LinkMovementHelper.instance for that.
        itemHolder.binding.firstSon.movementMethod = LinkMovementHelper.instance
        itemHolder.binding.secondSon.movementMethod = LinkMovementHelper.instance
        itemHolder.binding.thirdSon.movementMethod = LinkMovementHelper.instance
        itemHolder.binding.expandCollapse.movementMethod = LinkMovementHelper.instance

        itemHolder.binding.expandCollapse.setOnClickListener(EpCommentClickListener(this, comment, 1))
        // One LikeClickListener serves both the like icon and the like count, so either triggers
        // the same action.
        val clickListener = LikeClickListener(this, comment, itemHolder.binding, Ref.ObjectRef<Context>().apply { element = context })
        itemHolder.binding.likeIcon.setOnClickListener(clickListener)
        itemHolder.binding.likeCount.setOnClickListener(clickListener)
        itemHolder.binding.dots.setOnClickListener(EpCommentClickListener(this, comment, 2))

        // Up to three replies are rendered, one per fixed view; each view's tag holds its reply
        // and its listener gets the index 0, 1 or 2. With two replies only firstSon and secondSon
        // are set here.
        val sons = comment.sons
        if (sons != null) {
            if (sons.isNotEmpty()) {
                itemHolder.binding.firstSon.setText(buildCommentText(context, sons[0]), TextView.BufferType.SPANNABLE)
                itemHolder.binding.firstSon.tag = sons[0]
                itemHolder.binding.firstSon.setOnClickListener(CommentBindingClickListener(itemHolder.binding, this, 0))
            }
            if (sons.size >= 2) {
                itemHolder.binding.secondSon.setText(buildCommentText(context, sons[1]), TextView.BufferType.SPANNABLE)
                itemHolder.binding.secondSon.tag = sons[1]
                itemHolder.binding.secondSon.setOnClickListener(CommentBindingClickListener(itemHolder.binding, this, 1))
            }

            if (sons.size >= 3) {
                itemHolder.binding.thirdSon.setText(buildCommentText(context, sons[2]), TextView.BufferType.SPANNABLE)
                itemHolder.binding.thirdSon.tag = sons[2]
                itemHolder.binding.thirdSon.setOnClickListener(CommentBindingClickListener(itemHolder.binding, this, 2))
            }
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ItemEpisodeCommentBinding =
            DataBindingUtil.inflate(inflater, R.layout.item_episode_comment, parent, false)
        return ViewHolder(binding)
    }

    /**
     * Keeps the data binding so onBindViewHolder reaches row views directly.
     */
    class ViewHolder(val binding: ItemEpisodeCommentBinding) : RecyclerView.ViewHolder(binding.root)

    fun setOnItemClick(listener: IndexedCallback<EpComment>){
        itemClickListener = listener
    }
    fun setOnClickSubComment(listener: View.OnClickListener){
        subCommentClickListener = listener
    }
}
