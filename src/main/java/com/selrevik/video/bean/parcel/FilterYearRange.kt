/*
 * A year range choice for a filter list whose id is already text: id() returns code unchanged and
 * text() returns name. Both fields are written as strings, code first and then name. The Parcel
 * constructor reads them back in that order and maps a null to an empty string.
 */
package com.selrevik.video.bean.parcel

import android.os.Parcel
import android.os.Parcelable

/**
 * A year range option; code is what the filter request sends (yearRang).
 */
data class FilterYearRange(
    var code: String = "",
    var name: String = "",
) : AbsFilterOption(), Parcelable {

    constructor(parcel: Parcel) : this(parcel.readString() ?: "", parcel.readString() ?: "")

    override fun id(): String = code

    override fun text(): String = name

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FilterYearRange> {
        override fun createFromParcel(parcel: Parcel): FilterYearRange = FilterYearRange(parcel)
        override fun newArray(size: Int): Array<FilterYearRange?> = arrayOfNulls(size)
    }
}
