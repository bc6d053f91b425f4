/*
 * Tells where an episode plays from: an Int playType and a nullable playUrl. They are parcelled in
 * that order and read back in the same order.
 */
package com.selrevik.video.bean.parcel

import android.os.Parcel
import android.os.Parcelable

/**
 * Where an episode plays from: playType and playUrl.
 */
data class PlayInfo(
    var playType: Int = 0,
    var playUrl: String? = null,
) : Parcelable {

    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(playType)
        parcel.writeString(playUrl)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlayInfo> = object : Parcelable.Creator<PlayInfo> {
            override fun createFromParcel(source: Parcel): PlayInfo = PlayInfo(source)
            override fun newArray(size: Int): Array<PlayInfo?> = arrayOfNulls(size)
        }
    }
}
