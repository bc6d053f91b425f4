package com.selrevik.video.bean.parcel

import android.os.Parcel
import android.os.Parcelable

/**
 * Payload of a reply or like message: the comment concerned and, for a reply, the comment
 * replied to.
 */
data class CommentMessage(
    var comment: EpComment? = null,
    var replyComment: EpComment? = null,
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readParcelable(EpComment::class.java.classLoader),
        parcel.readParcelable(EpComment::class.java.classLoader),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(comment, flags)
        parcel.writeParcelable(replyComment, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CommentMessage> {
        override fun createFromParcel(parcel: Parcel): CommentMessage = CommentMessage(parcel)
        override fun newArray(size: Int): Array<CommentMessage?> = arrayOfNulls(size)
    }
}
