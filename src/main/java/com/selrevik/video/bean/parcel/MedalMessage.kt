/*
 * The payload of a medal message: a medal id and its text. It is written as an Int and then a
 * nullable string, and read back in that same order.
 */
package com.selrevik.video.bean.parcel

import android.os.Parcel
import android.os.Parcelable

/**
 * Payload of a medal message: the text to show.
 */
data class MedalMessage(
    var medalId: Int = 0,
    var msg: String? = null,
) : Parcelable {

    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(medalId)
        parcel.writeString(msg)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MedalMessage> {
        override fun createFromParcel(parcel: Parcel): MedalMessage = MedalMessage(parcel)
        override fun newArray(size: Int): Array<MedalMessage?> = arrayOfNulls(size)
    }
}
