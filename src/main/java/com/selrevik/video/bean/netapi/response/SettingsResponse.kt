/*
 * Adds an adult setting, stored as an int, to BaseResponse and moves it through a Parcel after the
 * base fields.
 */
package com.selrevik.video.bean.netapi.response

import android.os.Parcel
import android.os.Parcelable

import com.selrevik.video.bean.netapi.BaseResponse

class SettingsResponse() : BaseResponse() {
    var adult: Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeInt(adult)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Starts from the default instance, fills the base fields through readParcel, then adult,
     * which mirrors the order writeToParcel uses.
     */
    constructor(parcel: Parcel) : this() {
        readParcel(parcel)
        adult = parcel.readInt()
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SettingsResponse> {
            override fun createFromParcel(parcel: Parcel): SettingsResponse {
                return SettingsResponse(parcel)
            }
            override fun newArray(size: Int): Array<SettingsResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
