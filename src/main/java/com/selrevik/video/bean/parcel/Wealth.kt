/*
 * Immutable wealth record (id, score, name) that Android can pass between components as a
 * Parcelable. The constructor reads the three fields back in exactly the order writeToParcel
 * writes them, and CREATOR builds instances from that constructor.
 */
package com.selrevik.video.bean.parcel

import android.os.Parcel
import android.os.Parcelable

data class Wealth(
    val wealthId: Int,
    val score: Int,
    val name: String,
) : Parcelable {

    /**
     * Field order must match writeToParcel; a null name string becomes an empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString() ?: "",
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(wealthId)
        parcel.writeInt(score)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Wealth> {
        override fun createFromParcel(parcel: Parcel): Wealth {
            return Wealth(parcel)
        }

        override fun newArray(size: Int): Array<Wealth?> {
            return arrayOfNulls(size)
        }
    }
}
