/*
 * A titled block of a channel feed holding a list of rows. It is parcelled as the title and then
 * the typed row list, read back in that same order.
 */
package com.selrevik.video.bean.parcel

import android.os.Parcel
import android.os.Parcelable

/**
 * A titled block of a channel's feed, made of rows.
 */
data class RecommendBlock(
    var title: String? = null,
    var rows: List<RecommendBlockItem> = emptyList(),
) : Parcelable {

    /**
     * A row list written as null comes back from createTypedArrayList as null, so it is replaced
     * with an empty list to keep rows non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createTypedArrayList(RecommendBlockItem) ?: emptyList(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeTypedList(rows)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RecommendBlock> {
        override fun createFromParcel(parcel: Parcel): RecommendBlock = RecommendBlock(parcel)
        override fun newArray(size: Int): Array<RecommendBlock?> = arrayOfNulls(size)
    }
}
