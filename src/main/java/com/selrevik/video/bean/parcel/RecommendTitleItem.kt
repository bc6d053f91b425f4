/*
 * Wraps the title of a feed block title row and parcels it as a single nullable string.
 */
package com.selrevik.video.bean.parcel

import android.os.Parcel
import android.os.Parcelable

data class RecommendTitleItem(
    var title: String? = null,
) : Parcelable {

    constructor(parcel: Parcel) : this(parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RecommendTitleItem> {
        override fun createFromParcel(parcel: Parcel): RecommendTitleItem = RecommendTitleItem(parcel)
        override fun newArray(size: Int): Array<RecommendTitleItem?> = arrayOfNulls(size)
    }
}
