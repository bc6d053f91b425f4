/*
 * Parcelable request body holding a list of package entries. The list is written with
 * writeTypedList and read back with createTypedArrayList using the entry type's CREATOR, so
 * entries round-trip in order.
 */
package com.selrevik.video.http.request

import android.os.Parcel
import android.os.Parcelable
import java.util.Collections

data class UpgradeCheckRequest(
    val packages: List<UpgradePackageInfo> = Collections.emptyList()
) : Parcelable {
    /**
     * The non-null assertion throws if the parcel holds a null-list marker. writeToParcel never
     * writes one, because packages cannot be null.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(UpgradePackageInfo)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(packages)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpgradeCheckRequest> {
        override fun createFromParcel(parcel: Parcel): UpgradeCheckRequest {
            return UpgradeCheckRequest(parcel)
        }

        override fun newArray(size: Int): Array<UpgradeCheckRequest?> {
            return arrayOfNulls(size)
        }
    }
}
