/*
 * Binds BaseEntityResponse to a VersionInfo payload through VersionInfo's class loader and
 * CREATOR, adding no fields, so a version reply can cross a Parcel.
 */
package com.selrevik.video.bean.netapi.response

import android.os.Parcel
import android.os.Parcelable

import com.selrevik.video.bean.netapi.BaseEntityResponse
import com.selrevik.video.bean.parcel.VersionInfo

class VersionResponse : BaseEntityResponse<VersionInfo> {

    /**
     * The sole constructor here, so instances come from a Parcel, as CREATOR builds them; the base
     * does all the reading.
     */
    constructor(parcel: Parcel) : super(parcel)

    override fun classLoader(): ClassLoader = VersionInfo::class.java.classLoader

    override fun creator(): Parcelable.Creator<VersionInfo> = VersionInfo.CREATOR

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VersionResponse> = object : Parcelable.Creator<VersionResponse> {
            override fun createFromParcel(source: Parcel): VersionResponse {
                return VersionResponse(source)
            }

            override fun newArray(size: Int): Array<VersionResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
