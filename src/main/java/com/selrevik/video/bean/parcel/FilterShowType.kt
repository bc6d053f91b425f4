/*
 * A show type choice for a filter list, exposed through AbsFilterOption. id() turns the Int into
 * text, so showTypeId 3 gives "3". The Parcel constructor reads the id and then the name, in the
 * order writeToParcel writes them, and turns a missing name into an empty string.
 */
package com.selrevik.video.bean.parcel

import android.os.Parcel
import android.os.Parcelable

data class FilterShowType(
    var showTypeId: Int = 0,
    var showTypeName: String = "",
) : AbsFilterOption(), Parcelable {

    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readString() ?: "")

    override fun id(): String = showTypeId.toString()

    override fun text(): String = showTypeName

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(showTypeId)
        parcel.writeString(showTypeName)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FilterShowType> {
        override fun createFromParcel(parcel: Parcel): FilterShowType = FilterShowType(parcel)
        override fun newArray(size: Int): Array<FilterShowType?> = arrayOfNulls(size)
    }
}
