/*
 * Carries one page of Episode items as a parcelable BaseMoreResponse. It binds the item type by
 * returning Episode.CREATOR and adds no fields of its own.
 */
package com.selrevik.video.bean.netapi.response

import android.os.Parcel
import android.os.Parcelable

import com.selrevik.video.bean.netapi.BaseMoreResponse
import com.selrevik.video.bean.parcel.Episode

/**
 * A page of Episode (list, with start and more for the next page).
 */
class PlayListResponse : BaseMoreResponse<Episode> {

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel)

    /**
     * Swapping this creator for another type's would make items parcel with one layout and
     * unparcel with another.
     */
    override fun creator(): Parcelable.Creator<Episode> = Episode.CREATOR

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlayListResponse> = object : Parcelable.Creator<PlayListResponse> {
            override fun createFromParcel(source: Parcel): PlayListResponse = PlayListResponse(source)
            override fun newArray(size: Int): Array<PlayListResponse?> = arrayOfNulls(size)
        }
    }
}
