/*
 * Suspending call that flips a comment's like: a like of 1 sends 0, any other value sends 1.
 */
package com.selrevik.video.fragment.home

import com.selrevik.video.bean.parcel.EpComment

object ToggleCommentLikeCoroutine {
    suspend operator fun invoke(holder: EpisodeComment, comment: EpComment) {
        holder.commentViewModel.likeComment(
            comment.id,
            if (comment.like == 1) 0 else 1
        )
    }
}
