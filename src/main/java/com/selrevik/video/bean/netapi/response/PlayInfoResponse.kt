/*
 * Binds BaseEntityResponse to a PlayInfo payload by supplying PlayInfo's class loader and CREATOR,
 * and adds no fields of its own.
 */
package com.selrevik.video.bean.netapi.response

import android.os.Parcel
import android.os.Parcelable

import com.selrevik.video.bean.netapi.BaseEntityResponse
import com.selrevik.video.bean.parcel.PlayInfo

class PlayInfoResponse : BaseEntityResponse<PlayInfo> {

    /**
     * The only constructor, so instances come from a Parcel, as CREATOR builds them; all reading
     * is left to the base.
     */
    constructor(parcel: Parcel) : super(parcel)

    override fun classLoader(): ClassLoader = PlayInfo::class.java.classLoader

    override fun creator(): Parcelable.Creator<PlayInfo> = PlayInfo.CREATOR

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlayInfoResponse> = object : Parcelable.Creator<PlayInfoResponse> {
            override fun createFromParcel(source: Parcel): PlayInfoResponse {
                return PlayInfoResponse(source)
            }

            override fun newArray(size: Int): Array<PlayInfoResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
