/*
 * Describes one medal of a user together with all of its levels, and lets it cross process or
 * Bundle boundaries as a Parcelable. The level list is written with writeTypedList and read with
 * createTypedArrayList, using MedalItem's companion as its creator. diffCallback lets a list
 * adapter match medals by medalId and redraw one only when a data class field differs.
 */
package com.selrevik.video.bean.parcel

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil

/**
 * A medal of a user. curLevel is the level shown (0 = not activated), realLevel the level reached;
 * adorn 1 = worn. medalDefines lists every level. type 1 has a single level.
 */
data class Medal(
    var medalId: Int = 0,
    var name: String? = null,
    var icon: String? = null,
    var type: Int = 0,
    var curLevel: Int = 0,
    var realLevel: Int = 0,
    var adorn: Int = 0,
    var attention: String? = null,
    var medalDefines: List<MedalItem>? = null,
) : Parcelable {

    /**
     * The arguments are read in exactly the order writeToParcel writes the fields: one Int, two
     * strings, four Ints, a string, then the level list.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.createTypedArrayList(MedalItem),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(medalId)
        parcel.writeString(name)
        parcel.writeString(icon)
        parcel.writeInt(type)
        parcel.writeInt(curLevel)
        parcel.writeInt(realLevel)
        parcel.writeInt(adorn)
        parcel.writeString(attention)
        // A null medalDefines is written as a length of -1, and createTypedArrayList then returns
        // null, so null survives the round trip instead of becoming an empty list.
        parcel.writeTypedList(medalDefines)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Medal> = object : Parcelable.Creator<Medal> {
            override fun createFromParcel(source: Parcel): Medal = Medal(source)
            override fun newArray(size: Int): Array<Medal?> = arrayOfNulls(size)
        }

        @JvmField
        val diffCallback = object : DiffUtil.ItemCallback<Medal>() {
            override fun areItemsTheSame(oldItem: Medal, newItem: Medal) = oldItem.medalId == newItem.medalId
            // Data class equality compares all constructor fields, including every MedalItem in
            // medalDefines, so a change in any level also counts as a change.
            override fun areContentsTheSame(oldItem: Medal, newItem: Medal) = oldItem == newItem
        }
    }
}
