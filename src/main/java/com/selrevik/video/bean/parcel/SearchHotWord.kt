package com.selrevik.video.bean.parcel

import android.os.Parcel
import android.os.Parcelable

/**
 * A hot search word; listed by seq, color is an optional "#rrggbb" for its index badge.
 */
data class SearchHotWord(
    var keyword: String? = null,
    var seq: Int = 0,
    var color: String? = null,
) : Parcelable {

    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readInt(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(keyword)
        parcel.writeInt(seq)
        parcel.writeString(color)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SearchHotWord> {
        override fun createFromParcel(parcel: Parcel): SearchHotWord = SearchHotWord(parcel)
        override fun newArray(size: Int): Array<SearchHotWord?> = arrayOfNulls(size)
    }
}
