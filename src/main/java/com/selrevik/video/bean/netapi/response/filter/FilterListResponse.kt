/*
 * Carries one page of Series matching the filter as a parcelable BaseMoreResponse. It only fixes
 * the item creator and exposes its own CREATOR.
 */
package com.selrevik.video.bean.netapi.response.filter

import android.os.Parcel
import android.os.Parcelable

import com.selrevik.video.bean.netapi.BaseMoreResponse
import com.selrevik.video.bean.parcel.Series

/**
 * A page of Series (list, with start and more for the next page).
 */
class FilterListResponse : BaseMoreResponse<Series> {

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel)

    /**
     * The options used for the query live in FilterConditionResponse, not here; this class holds
     * only the results.
     */
    override fun creator(): Parcelable.Creator<Series> = Series.CREATOR

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterListResponse> = object : Parcelable.Creator<FilterListResponse> {
            override fun createFromParcel(source: Parcel): FilterListResponse = FilterListResponse(source)
            override fun newArray(size: Int): Array<FilterListResponse?> = arrayOfNulls(size)
        }
    }
}
