/*
 * Carries one page of Continent items as a parcelable BaseMoreResponse. Each Continent brings its
 * own nested Region list, and this class only supplies Continent.CREATOR and its own CREATOR.
 */
package com.selrevik.video.bean.netapi.response

import android.os.Parcel
import android.os.Parcelable

import com.selrevik.video.bean.netapi.BaseMoreResponse
import com.selrevik.video.bean.parcel.Continent

/**
 * A page of Continent (list, with start and more for the next page).
 */
class RegionsResponse : BaseMoreResponse<Continent> {

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel)

    override fun creator(): Parcelable.Creator<Continent> = Continent.CREATOR

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegionsResponse> = object : Parcelable.Creator<RegionsResponse> {
            override fun createFromParcel(source: Parcel): RegionsResponse = RegionsResponse(source)
            // newArray returns an array of the requested size with every slot null, for the
            // platform to fill.
            override fun newArray(size: Int): Array<RegionsResponse?> = arrayOfNulls(size)
        }
    }
}
