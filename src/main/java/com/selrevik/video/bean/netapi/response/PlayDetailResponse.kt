/*
 * Pairs a Series payload with an extra cntSortByHot count. The base class is given the Series
 * class loader and CREATOR for the payload. This class writes cntSortByHot after the base data and
 * reads it back in that same order.
 */
package com.selrevik.video.bean.netapi.response

import android.os.Parcel
import android.os.Parcelable

import com.selrevik.video.bean.netapi.BaseEntityResponse
import com.selrevik.video.bean.parcel.Series

class PlayDetailResponse : BaseEntityResponse<Series> {

    var cntSortByHot: Int = 0

    constructor(parcel: Parcel) : super(parcel) {
        // Read only after the base constructor has consumed its part of the Parcel.
        cntSortByHot = parcel.readInt()
    }

    override fun classLoader(): ClassLoader = Series::class.java.classLoader

    override fun creator(): Parcelable.Creator<Series> = Series.CREATOR

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeInt(cntSortByHot)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlayDetailResponse> = object : Parcelable.Creator<PlayDetailResponse> {
            override fun createFromParcel(source: Parcel): PlayDetailResponse {
                return PlayDetailResponse(source)
            }

            override fun newArray(size: Int): Array<PlayDetailResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
