/*
 * Carries the recommended Series list as a parcelable BaseMoreResponse. It has no fields of its
 * own, so its parcel layout is exactly the base's, with items built through Series.CREATOR.
 */
package com.selrevik.video.bean.netapi.response

import android.os.Parcel
import android.os.Parcelable

import com.selrevik.video.bean.netapi.BaseMoreResponse
import com.selrevik.video.bean.parcel.Series

/**
 * The shows recommended under a show's detail page (list).
 */
class PlayRecommendResponse : BaseMoreResponse<Series> {

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel)

    /**
     * Returns Series.CREATOR, the same creator that SearchResponse and the other Series pages
     * return.
     */
    override fun creator(): Parcelable.Creator<Series> = Series.CREATOR

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlayRecommendResponse> = object : Parcelable.Creator<PlayRecommendResponse> {
            override fun createFromParcel(source: Parcel): PlayRecommendResponse = PlayRecommendResponse(source)
            override fun newArray(size: Int): Array<PlayRecommendResponse?> = arrayOfNulls(size)
        }
    }
}
