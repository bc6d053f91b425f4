/*
 * Binds the replies of a comment thread into a paged RecyclerView, each row showing avatar,
 * medals, an expandable message, time, like controls, a dialogue button and a dots button.
 * onBindViewHolder builds the message inline: it begins with a tappable "@nick" when the reply
 * addresses someone, and its links and that nick become spans constructed with this adapter. The
 * dots button is shown only when the author's id equals SessionManager.userId. Expanded state
 * lives in an adapter-wide array keyed by comment id.
 */
package com.selrevik.video.view.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.callback.IndexedCallback
import app.format.ByteFormatter
import app.fresco.FrescoUtil
import app.storage.SessionManager
import app.view.listener.EpCommentDetailClickListener
import app.view.listener.LikeClickListener
import app.view.listener.UrlSpanClickListener
import app.view.listener.UserClickableSpan
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.EpComment
import com.selrevik.video.bean.parcel.User
import com.selrevik.video.databinding.ItemEpisodeCommentDetailBinding
import dialogaction.OptionClickListener
import kotlin.jvm.internal.Ref

class EpCommentDetailAdapter : BasePagingAdapter<EpComment, RecyclerView.ViewHolder>(EpComment.diffCallback) {

    var itemClickListener: IndexedCallback<EpComment>? = null
    var onReplyClick : ((EpComment) -> Unit)? = null
    /**
     * Together with a non-zero parentId, this decides whether dialogueView is shown; it is read at
     * bind time, so a change affects only rows bound afterwards.
     */
    var showReplyButton: Boolean = true
    var userClickListener: ((User) -> Boolean)? = null
    var onCommentClick: ((EpComment) -> Boolean)? = null
    var onCommentLongClick: ((EpComment) -> Boolean)? = null
    private val expandedStates = SparseBooleanArray()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as ViewHolder
        val comment = getItem(position)!!

        itemHolder.binding.setComment(comment)
        val context = itemHolder.binding.root.context
        itemHolder.binding.medalList.setMedals(comment.user?.medalList)
        comment.user?.avatar?.takeIf { it.isNotEmpty() }?.let {
            FrescoUtil.loadUrl(itemHolder.binding.icon, it, resizeWidth = 960, resizeHeight = 540, radius = 960f)
        } ?: itemHolder.binding.icon.setImageDrawable(null)
        itemHolder.binding.icon.setOnClickListener(EpCommentDetailClickListener(comment, this))
        itemHolder.binding.root.setOnClickListener(OptionClickListener(this, comment, position))

        // With no user the message is left empty. Otherwise it is either the raw message or reply
        // text + "@" + escaped nick + " : " + message, parsed as HTML in compact mode.
        val text: SpannableStringBuilder = if (comment.user == null) {
            SpannableStringBuilder()
        } else {
            val replyText = context.resources.getText(R.string.reply_with_space_2)
            val fullText: String = if (comment.atCommentUser == null) {
                "${comment.message}"
            } else {
                "$replyText@${TextUtils.htmlEncode(comment.atCommentUser!!.nick)} : ${comment.message}"
            }
            SpannableStringBuilder(HtmlCompat.fromHtml(fullText, HtmlCompat.FROM_HTML_MODE_COMPACT))
                .apply {
                    // Each URLSpan from the parsed HTML is replaced by a UrlSpanClickListener
                    // built from the adapter and the original span, and the original is then
                    // removed.
                    val array = getSpans(0, length, URLSpan::class.java)
                    for (span in array) {
                        setSpan(UrlSpanClickListener(this@EpCommentDetailAdapter,span), getSpanStart(span), getSpanEnd(span), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        removeSpan(span)
                    }
                    comment.atCommentUser?.run {
                        // Unlike buildCommentText there is no author prefix, so "@nick" directly
                        // follows the reply text: a 3-character reply text and nick "Bo" give
                        // replyStart 3 and replyEnd 6.
                        val replyStart = replyText.length
                        val replyEnd = replyText.length + "@$nick".length

                        // Inside run, this is the addressed user, so UserClickableSpan receives
                        // the target user rather than the author.
                        setSpan(UserClickableSpan(this@EpCommentDetailAdapter,this), replyStart, replyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        setSpan(ForegroundColorSpan(context.resources.getColor(R.color.text_blue)), replyStart, replyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }

        }
        itemHolder.binding.expandableText.applyText(text, TextView.BufferType.SPANNABLE,
            expandedStates, comment.id.toInt())
        itemHolder.binding.time.text = ByteFormatter.formatTime(comment.createTime)
        val clickListener = LikeClickListener(this, comment, itemHolder.binding, Ref.ObjectRef<Context>().apply { element = context })
        itemHolder.binding.likeIcon.setOnClickListener(clickListener)
        itemHolder.binding.likeCount.setOnClickListener(clickListener)

        itemHolder.binding.dialogueView.setOnClickListener(EpCommentDetailClickListener(this, comment, 1))
        // The dialogue button appears only for replies with a non-zero parentId and only while
        // showReplyButton is true; its listener is attached either way.
        itemHolder.binding.dialogueView.visibility = if (showReplyButton && comment.parentId != 0L) View.VISIBLE else View.GONE

        // The user null check keeps a comment without an author from ever showing the dots button.
        itemHolder.binding.dots.visibility = if (comment.user != null && comment.user?.userId == SessionManager.userId) View.VISIBLE else View.GONE
        itemHolder.binding.dots.setOnClickListener(EpCommentDetailClickListener(this, comment, 2))

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ItemEpisodeCommentDetailBinding = DataBindingUtil.inflate(inflater, R.layout.item_episode_comment_detail, parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: ItemEpisodeCommentDetailBinding) : RecyclerView.ViewHolder(binding.root)

    fun setOnItemClick(listener: IndexedCallback<EpComment>){
        itemClickListener = listener
    }
}
