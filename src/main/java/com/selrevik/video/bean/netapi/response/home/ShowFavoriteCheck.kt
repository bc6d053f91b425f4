/*
 * Answers whether a show is in the user's favourites, as an int flag on top of BaseResponse. The
 * parcel holds the base part followed by the flag.
 */
package com.selrevik.video.bean.netapi.response.home

import android.os.Parcel
import android.os.Parcelable

import com.selrevik.video.bean.netapi.BaseResponse

/**
 * Whether a show is in the user's favourites (favorite 1).
 */
class ShowFavoriteCheck() : BaseResponse() {

    /**
     * Stays 0 unless set, so a fresh instance reads as not a favourite.
     */
    var favorite: Int = 0

    constructor(parcel: Parcel) : this() {
        readParcel(parcel)
        // Read after readParcel because writeToParcel writes the BaseResponse part first.
        favorite = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeInt(favorite)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShowFavoriteCheck> = object : Parcelable.Creator<ShowFavoriteCheck> {
            override fun createFromParcel(source: Parcel): ShowFavoriteCheck = ShowFavoriteCheck(source)
            override fun newArray(size: Int): Array<ShowFavoriteCheck?> = arrayOfNulls(size)
        }
    }
}
