/*
 * Carries a page of comments across a Parcel with the episode's comment total and an optional root
 * comment, on top of the base paged response's own fields.
 */
package com.selrevik.video.bean.netapi.response

import android.os.Parcel
import android.os.Parcelable

import com.selrevik.video.bean.netapi.BaseMoreResponse
import com.selrevik.video.bean.parcel.EpComment

/**
 * A page of comments. commentCount is the episode's total; comment is the fresh state of the root
 * comment when a thread is listed.
 */
class CommentListResponse : BaseMoreResponse<EpComment> {

    var commentCount: Int = 0
    var comment: EpComment? = null

    constructor() : super()

    /**
     * Reads in the order writeToParcel writes: base fields, then the count, then the comment; both
     * orders must change together.
     */
    constructor(parcel: Parcel) : super(parcel) {
        commentCount = parcel.readInt()
        comment = parcel.readParcelable(EpComment::class.java.classLoader)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeInt(commentCount)
        dest.writeParcelable(comment, flags)
    }

    /**
     * Supplies EpComment's creator as the creator of the page's items.
     */
    override fun creator(): Parcelable.Creator<EpComment> = EpComment.CREATOR

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommentListResponse> = object : Parcelable.Creator<CommentListResponse> {
            override fun createFromParcel(source: Parcel): CommentListResponse = CommentListResponse(source)
            override fun newArray(size: Int): Array<CommentListResponse?> = arrayOfNulls(size)
        }
    }
}
