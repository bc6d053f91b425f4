package com.selrevik.video.bean.parcel

/**
 * Compares what a comment row shows: 0 when id, text, like state and counts are all the same.
 */
object EpCommentDiffCallback {
    @JvmStatic
    fun compare(left: EpComment, right: EpComment): Int {
        if (left.id != right.id) return left.id.compareTo(right.id)
        if (left.message != right.message) return 1
        if (left.like != right.like) return left.like.compareTo(right.like)
        if (left.likeCount != right.likeCount) return left.likeCount.compareTo(right.likeCount)
        if (left.sonCount != right.sonCount) return left.sonCount.compareTo(right.sonCount)
        if (left.sons != right.sons) return 1
        return 0
    }
}
