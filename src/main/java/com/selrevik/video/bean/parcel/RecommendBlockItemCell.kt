/*
 * A show cell of a feed row that also serves as an IShow, so the home feed can open its series
 * when tapped. Seven plain fields and the nested Series are parcelled in a fixed order. The Parcel
 * constructor must keep that same order field for field.
 */
package com.selrevik.video.bean.parcel

import android.os.Parcel
import android.os.Parcelable

/**
 * A show cell of a feed row. blockId and blockTitle are copied from its row on load.
 */
data class RecommendBlockItemCell(
    var blockId: Int = 0,
    var blockTitle: String? = null,
    var rowId: Int = 0,
    var title: String? = null,
    var intro: String? = null,
    var img: String? = null,
    var bottomRightText: String? = null,
    var show: Series? = null,
) : IShow, Parcelable {

    /**
     * Reads two Ints and five strings interleaved exactly as writeToParcel writes them, then the
     * nested Series, which is null when no show was written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(Series::class.java.classLoader),
    )

    /**
     * Tapping the cell opens this show; a null here means the cell has no series to open.
     */
    override fun series(): Series? = show

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(blockId)
        parcel.writeString(blockTitle)
        parcel.writeInt(rowId)
        parcel.writeString(title)
        parcel.writeString(intro)
        parcel.writeString(img)
        parcel.writeString(bottomRightText)
        parcel.writeParcelable(show, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RecommendBlockItemCell> {
        override fun createFromParcel(parcel: Parcel): RecommendBlockItemCell = RecommendBlockItemCell(parcel)
        override fun newArray(size: Int): Array<RecommendBlockItemCell?> = arrayOfNulls(size)
    }
}
