/*
 * A parcelable feed banner that links to a Series and exposes it through IShow.series(). Banners
 * sort by seq, with id breaking ties, and parcel their five fields in declaration order.
 */
package com.selrevik.video.bean.parcel

import android.os.Parcel
import android.os.Parcelable

/**
 * A banner of a channel's feed, ordered by seq.
 */
data class Banner(
    var id: Int = 0,
    var seq: Int = 0,
    var title: String? = null,
    var img: String? = null,
    var show: Series? = null,
) : IShow, Parcelable, Comparable<Banner> {

    /**
     * Reads fields in the same order writeToParcel writes them; show is null when it was written
     * as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(Series::class.java.classLoader),
    )

    override fun series(): Series? = show

    /**
     * Example: (seq 1, id 5) vs (seq 1, id 3) ties on seq, so id decides and id 3 sorts first. The
     * ordering agrees with equals only when the other fields also match.
     */
    override fun compareTo(other: Banner): Int = compareValuesBy(this, other, { it.seq }, { it.id })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(seq)
        parcel.writeString(title)
        parcel.writeString(img)
        parcel.writeParcelable(show, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Banner> {
        override fun createFromParcel(parcel: Parcel): Banner = Banner(parcel)
        override fun newArray(size: Int): Array<Banner?> = arrayOfNulls(size)
    }
}
