/*
 * Carries one page of a user's Medal items plus that User, as a parcelable BaseMoreResponse. The
 * user is appended after the base data in the parcel, so reading and writing have to mirror each
 * other exactly.
 */
package com.selrevik.video.bean.netapi.response

import android.os.Parcel
import android.os.Parcelable

import com.selrevik.video.bean.netapi.BaseMoreResponse
import com.selrevik.video.bean.parcel.Medal
import com.selrevik.video.bean.parcel.User

/**
 * A page of a user's Medal list, with the user it belongs to.
 */
class UserMedalListResponse : BaseMoreResponse<Medal> {

    var user: User? = null

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        // Runs after super(parcel), so the base part is fully consumed before the trailing user is
        // read. A null user round-trips as null.
        user = parcel.readParcelable(User::class.java.classLoader)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        // Appended last, matching the read in the Parcel constructor; writing it earlier would
        // shift every base field.
        dest.writeParcelable(user, flags)
    }

    override fun creator(): Parcelable.Creator<Medal> = Medal.CREATOR

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserMedalListResponse> = object : Parcelable.Creator<UserMedalListResponse> {
            override fun createFromParcel(source: Parcel): UserMedalListResponse = UserMedalListResponse(source)
            override fun newArray(size: Int): Array<UserMedalListResponse?> = arrayOfNulls(size)
        }
    }
}
