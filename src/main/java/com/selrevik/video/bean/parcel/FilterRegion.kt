/*
 * A region choice for a filter list, served to the filter UI through AbsFilterOption: id() turns
 * regionId into text and text() returns the name. Parcelling writes regionId then regionName, and
 * the Parcel constructor reads them back in that order, turning a null name into an empty string.
 */
package com.selrevik.video.bean.parcel

import android.os.Parcel
import android.os.Parcelable

data class FilterRegion(
    var regionId: Int = 0,
    var regionName: String = "",
) : AbsFilterOption(), Parcelable {

    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readString() ?: "")

    override fun id(): String = regionId.toString()

    override fun text(): String = regionName

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(regionId)
        parcel.writeString(regionName)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FilterRegion> {
        override fun createFromParcel(parcel: Parcel): FilterRegion = FilterRegion(parcel)
        override fun newArray(size: Int): Array<FilterRegion?> = arrayOfNulls(size)
    }
}
