/*
 * Handles a like tap on a message and only acts on type 1; a logged-out user, or a user who wrote
 * the comment, gets veto set to false and nothing is sent. Otherwise the comment's like state is
 * flipped through the activity-scoped CommentViewModel, and for any other type veto is left alone.
 */
package com.selrevik.video.fragment.home

import androidx.lifecycle.ViewModelProvider
import com.selrevik.video.activity.MainActivity
import com.selrevik.video.viewmodel.CommentViewModel
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.CommentMessage
import com.selrevik.video.bean.parcel.Message
import app.common.showFailureToast
import kotlin.jvm.internal.Ref
import app.storage.SessionManager

internal suspend fun LikeCommentAction(
    msg: Message,
    fragment: MessageFragment,
    veto: Ref.BooleanRef
) {
    if (msg.msgType == 1) {
        // The cast requires the host activity to be MainActivity.
        val isLogin = (fragment.requireActivity() as MainActivity).checkLogin()
        if (isLogin) {
            if (SessionManager.getUserId() == msg.user?.userId) {
                showFailureToast(fragment.getString(R.string.can_not_like_my_comment))
                veto.element = false
                return
            }
            // A type 1 message has to carry a CommentMessage with a non-null comment, or the cast
            // or !! throws.
            val commentMessage = msg.message as CommentMessage
            val comment = commentMessage.comment!!
            // Sends 1 when like is anything but 1, and 0 when it is 1, so like=0 gives 1 and
            // like=1 gives 0.
            ViewModelProvider(fragment.requireActivity())[CommentViewModel::class.java].likeComment(
                comment.id,
                if (comment.like != 1) 1 else 0
            )
        } else {
            veto.element = false
        }
    }
}
