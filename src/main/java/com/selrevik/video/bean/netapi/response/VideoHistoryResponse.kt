/*
 * Carries one page of watched Series as a parcelable BaseMoreResponse. All state sits in the base,
 * with items built through Series.CREATOR.
 */
package com.selrevik.video.bean.netapi.response

import android.os.Parcel
import android.os.Parcelable

import com.selrevik.video.bean.netapi.BaseMoreResponse
import com.selrevik.video.bean.parcel.Series

/**
 * A page of Series (list, with start and more for the next page).
 */
class VideoHistoryResponse : BaseMoreResponse<Series> {

    constructor() : super()

    /**
     * With no extra fields, nothing has to be read after super(parcel).
     */
    constructor(parcel: Parcel) : super(parcel)

    override fun creator(): Parcelable.Creator<Series> = Series.CREATOR

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoHistoryResponse> = object : Parcelable.Creator<VideoHistoryResponse> {
            override fun createFromParcel(source: Parcel): VideoHistoryResponse = VideoHistoryResponse(source)
            override fun newArray(size: Int): Array<VideoHistoryResponse?> = arrayOfNulls(size)
        }
    }
}
