package com.selrevik.video.bean.parcel

import android.os.Parcel
import android.os.Parcelable

/**
 * A home channel. catId 2 is the adult category: notice is shown before entering, close 1 = the
 * user has it switched off.
 */
data class Channel(
    var channelId: Int = 0,
    var channelName: String? = null,
    var notice: String? = null,
    var catId: Int = 0,
    var close: Int = 0,
) : Parcelable {

    // The name under which the home tabs read it
    val title: String? get() = channelName

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(channelId)
        parcel.writeString(channelName)
        parcel.writeString(notice)
        parcel.writeInt(catId)
        parcel.writeInt(close)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Channel> {
        override fun createFromParcel(parcel: Parcel): Channel = Channel(parcel)
        override fun newArray(size: Int): Array<Channel?> = arrayOfNulls(size)
    }
}
