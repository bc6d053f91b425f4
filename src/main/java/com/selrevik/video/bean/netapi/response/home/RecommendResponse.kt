/*
 * Carries one page of a channel feed's RecommendBlock items plus an optional banner list. The
 * parcel holds the base part first and the banners after it, and both constructor and
 * writeToParcel keep that order.
 */
package com.selrevik.video.bean.netapi.response.home

import android.os.Parcel
import android.os.Parcelable

import com.selrevik.video.bean.netapi.BaseMoreResponse
import com.selrevik.video.bean.parcel.Banner
import com.selrevik.video.bean.parcel.RecommendBlock

/**
 * A page of a channel's feed: blocks, and on the first page the banners.
 */
class RecommendResponse : BaseMoreResponse<RecommendBlock> {

    var banners: List<Banner>? = null

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        // createTypedArrayList returns null when writeTypedList wrote a null list, so a page
        // without banners unparcels with banners null, not empty.
        banners = parcel.createTypedArrayList(Banner)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        // Written last to match the read; the banners form the only trailing data after the base
        // part.
        dest.writeTypedList(banners)
    }

    override fun creator(): Parcelable.Creator<RecommendBlock> = RecommendBlock.CREATOR

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecommendResponse> = object : Parcelable.Creator<RecommendResponse> {
            override fun createFromParcel(source: Parcel): RecommendResponse = RecommendResponse(source)
            override fun newArray(size: Int): Array<RecommendResponse?> = arrayOfNulls(size)
        }
    }
}
