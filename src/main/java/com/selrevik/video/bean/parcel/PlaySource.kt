/*
 * A play source of a show. It is both Parcelable, for passing between components, and
 * Serializable, for other storage. It is parcelled as its Int id and then its name, and a null
 * name becomes an empty string when read back.
 */
package com.selrevik.video.bean.parcel

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * A play source of a show (stored as JSON in the series table).
 */
data class PlaySource(
    var sourceId: Int = 0,
    var sourceName: String = "",
) : Parcelable, Serializable {

    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readString() ?: "")

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(sourceId)
        parcel.writeString(sourceName)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PlaySource> {
        override fun createFromParcel(parcel: Parcel): PlaySource = PlaySource(parcel)
        override fun newArray(size: Int): Array<PlaySource?> = arrayOfNulls(size)
    }
}
