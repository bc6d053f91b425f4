/*
 * Carries one page of Medal items as a BaseMoreResponse and can travel in a Parcel. It fixes the
 * item type by returning Medal.CREATOR, and both constructors simply pass on to the base.
 */
package com.selrevik.video.bean.netapi.response

import android.os.Parcel
import android.os.Parcelable

import com.selrevik.video.bean.netapi.BaseMoreResponse
import com.selrevik.video.bean.parcel.Medal

/**
 * A page of Medal (list, with start and more for the next page).
 */
class MedalListResponse : BaseMoreResponse<Medal> {

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel)

    /**
     * Gives the generic base a concrete Parcelable.Creator for Medal, since the base cannot name
     * its item type itself.
     */
    override fun creator(): Parcelable.Creator<Medal> = Medal.CREATOR

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MedalListResponse> = object : Parcelable.Creator<MedalListResponse> {
            override fun createFromParcel(source: Parcel): MedalListResponse = MedalListResponse(source)
            override fun newArray(size: Int): Array<MedalListResponse?> = arrayOfNulls(size)
        }
    }
}
