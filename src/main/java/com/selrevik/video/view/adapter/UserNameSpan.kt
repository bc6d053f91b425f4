/*
 * Makes a reply author's name clickable without underline, passing the comment's user to the
 * adapter's userClickListener and ignoring taps when there is no user.
 */
package com.selrevik.video.view.adapter

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.selrevik.video.bean.parcel.EpComment

class UserNameSpan(private val comment: EpComment,private val adapter: EpCommentAdapter) : ClickableSpan() {
    override fun onClick(v: View) {
        val user = comment.user ?: return
        adapter.userClickListener?.invoke(user)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }

}
