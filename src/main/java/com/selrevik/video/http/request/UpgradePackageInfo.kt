/*
 * Parcelable pair of an integer code and a name, used as the element type of typed lists. The
 * parcel constructor reads the fields in the same order that writeToParcel writes them.
 */
package com.selrevik.video.http.request

import android.os.Parcel
import android.os.Parcelable

data class UpgradePackageInfo(
    val code: Int,
    val name: String
) : Parcelable {
    /**
     * A null string in the parcel becomes an empty name, so name is never null after reading.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(code)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpgradePackageInfo> {
        override fun createFromParcel(parcel: Parcel): UpgradePackageInfo {
            return UpgradePackageInfo(parcel)
        }

        override fun newArray(size: Int): Array<UpgradePackageInfo?> {
            return arrayOfNulls(size)
        }
    }
}
