/*
 * One level of a medal, parcelled as an Int level followed by five nullable strings in a fixed
 * order. Medal reads lists of these through the companion, which doubles as the Parcelable
 * creator. diffCallback treats items with the same level as the same row.
 */
package com.selrevik.video.bean.parcel

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil

/**
 * One level of a medal: its icons, name and what it takes to reach it.
 */
data class MedalItem(
    var level: Int = 0,
    var name: String? = null,
    var icon: String? = null,
    var grayIcon: String? = null,
    var requirement: String? = null,
    var tips: String? = null,
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(level)
        parcel.writeString(name)
        parcel.writeString(icon)
        parcel.writeString(grayIcon)
        parcel.writeString(requirement)
        parcel.writeString(tips)
    }

    override fun describeContents(): Int = 0

    /**
     * The companion is named CREATOR, so callers can pass MedalItem itself as the creator, as
     * Medal does in createTypedArrayList(MedalItem).
     */
    companion object CREATOR : Parcelable.Creator<MedalItem> {
        override fun createFromParcel(parcel: Parcel): MedalItem = MedalItem(parcel)
        override fun newArray(size: Int): Array<MedalItem?> = arrayOfNulls(size)

        @JvmField
        val diffCallback = object : DiffUtil.ItemCallback<MedalItem>() {
            // Two entries with the same level count as one row, so a list that repeats a level
            // would confuse the adapter's matching.
            override fun areItemsTheSame(oldItem: MedalItem, newItem: MedalItem) = oldItem.level == newItem.level
            override fun areContentsTheSame(oldItem: MedalItem, newItem: MedalItem) = oldItem == newItem
        }
    }
}
