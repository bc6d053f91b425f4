/*
 * A parcelable group of Regions for the region picker: an id, a name and a nested Region list. The
 * fields are parcelled in declaration order, with the list written as a typed list.
 */
package com.selrevik.video.bean.parcel

import android.os.Parcel
import android.os.Parcelable

/**
 * A group of regions, as the region picker lists them.
 */
data class Continent(
    var id: Int = 0,
    var name: String? = null,
    var regions: List<Region>? = null,
) : Parcelable {

    /**
     * A regions list written as null comes back null through createTypedArrayList, not as an empty
     * list.
     */
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readString(), parcel.createTypedArrayList(Region))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeTypedList(regions)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Continent> {
        override fun createFromParcel(parcel: Parcel): Continent = Continent(parcel)
        override fun newArray(size: Int): Array<Continent?> = arrayOfNulls(size)
    }
}
