/*
 * Carries the newest version's details across Android parcels. writeToParcel writes the five
 * fields in constructor order, the Parcel constructor reads them back in that same order, and
 * CREATOR rebuilds instances from a parcel.
 */
package com.selrevik.video.bean.parcel

import android.os.Parcel
import android.os.Parcelable

/**
 * The newest app version: url of its APK, release notes (content), updateType 2 = forced.
 */
data class VersionInfo(
    var versionCode: Int = 0,
    var versionName: String? = null,
    var updateType: Int = 0,
    var content: String? = null,
    var url: String? = null,
) : Parcelable {

    /**
     * The reads must match writeToParcel in order and type; swapping two reads would shift every
     * later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(versionCode)
        parcel.writeString(versionName)
        parcel.writeInt(updateType)
        parcel.writeString(content)
        parcel.writeString(url)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VersionInfo> = object : Parcelable.Creator<VersionInfo> {
            override fun createFromParcel(source: Parcel): VersionInfo = VersionInfo(source)
            override fun newArray(size: Int): Array<VersionInfo?> = arrayOfNulls(size)
        }
    }
}
