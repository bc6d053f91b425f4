/*
 * A sort choice for a filter list, parcelled as its Int id and then its title, and read back in
 * that same order, with a null title becoming an empty string.
 */
package com.selrevik.video.bean.parcel

import android.os.Parcel
import android.os.Parcelable

data class FilterSort(
    var id: Int = 0,
    var title: String = "",
) : AbsFilterOption(), Parcelable {

    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readString() ?: "")

    /**
     * The property id and this method share a name; inside the method, id is the Int property, so
     * id 2 returns "2".
     */
    override fun id(): String = id.toString()

    override fun text(): String = title

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FilterSort> {
        override fun createFromParcel(parcel: Parcel): FilterSort = FilterSort(parcel)
        override fun newArray(size: Int): Array<FilterSort?> = arrayOfNulls(size)
    }
}
