/*
 * Pairs an EpComment with the Series it was written on, and can be parcelled. Both parts are
 * nullable, and they go into the parcel comment first, show second.
 */
package com.selrevik.video.bean.parcel

import android.os.Parcel
import android.os.Parcelable

/**
 * Payload of a comment story: the comment and the show it was written on.
 */
data class CommentStory(
    var comment: EpComment? = null,
    var show: Series? = null,
) : Parcelable {

    /**
     * The read order must match writeToParcel, comment first; each side uses its own type's class
     * loader.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(EpComment::class.java.classLoader),
        parcel.readParcelable(Series::class.java.classLoader),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(comment, flags)
        parcel.writeParcelable(show, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CommentStory> {
        override fun createFromParcel(parcel: Parcel): CommentStory = CommentStory(parcel)
        override fun newArray(size: Int): Array<CommentStory?> = arrayOfNulls(size)
    }
}
