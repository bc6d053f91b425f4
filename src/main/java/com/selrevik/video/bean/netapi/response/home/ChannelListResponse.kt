/*
 * Carries one page of Channel items as a parcelable BaseMoreResponse. FilterConditionResponse
 * parcels Channel too, through the same Channel CREATOR.
 */
package com.selrevik.video.bean.netapi.response.home

import android.os.Parcel
import android.os.Parcelable

import com.selrevik.video.bean.netapi.BaseMoreResponse
import com.selrevik.video.bean.parcel.Channel

/**
 * A page of Channel (list, with start and more for the next page).
 */
class ChannelListResponse : BaseMoreResponse<Channel> {

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel)

    /**
     * Channel's companion object is itself the Creator, so Channel.CREATOR refers to that
     * companion.
     */
    override fun creator(): Parcelable.Creator<Channel> = Channel.CREATOR

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChannelListResponse> = object : Parcelable.Creator<ChannelListResponse> {
            override fun createFromParcel(source: Parcel): ChannelListResponse = ChannelListResponse(source)
            override fun newArray(size: Int): Array<ChannelListResponse?> = arrayOfNulls(size)
        }
    }
}
