/*
 * Carries one page of User items as a parcelable BaseMoreResponse. It adds nothing to the base
 * except the User item creator and its own CREATOR.
 */
package com.selrevik.video.bean.netapi.response

import android.os.Parcel
import android.os.Parcelable

import com.selrevik.video.bean.netapi.BaseMoreResponse
import com.selrevik.video.bean.parcel.User

/**
 * A page of User (list, with start and more for the next page).
 */
class UsersListResponse : BaseMoreResponse<User> {

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel)

    /**
     * Gives the base User.CREATOR, the same creator StoryResponse uses for its single user field.
     */
    override fun creator(): Parcelable.Creator<User> = User.CREATOR

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UsersListResponse> = object : Parcelable.Creator<UsersListResponse> {
            override fun createFromParcel(source: Parcel): UsersListResponse = UsersListResponse(source)
            override fun newArray(size: Int): Array<UsersListResponse?> = arrayOfNulls(size)
        }
    }
}
