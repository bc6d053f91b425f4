/*
 * Adds a nullable oid string to BaseResponse and carries it through a Parcel after the base
 * fields. The Parcel constructor, used by CREATOR, reads them back in the same order.
 */
package com.selrevik.video.bean.netapi.response

import android.os.Parcel
import android.os.Parcelable

import com.selrevik.video.bean.netapi.BaseResponse

class IdentityResponse : BaseResponse {

    var oid: String? = null

    constructor(parcel: Parcel) : super(parcel) {
        // readString gives null back when null was written, so a missing oid survives the round
        // trip.
        oid = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(oid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IdentityResponse> = object : Parcelable.Creator<IdentityResponse> {
            override fun createFromParcel(source: Parcel): IdentityResponse {
                return IdentityResponse(source)
            }

            override fun newArray(size: Int): Array<IdentityResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
