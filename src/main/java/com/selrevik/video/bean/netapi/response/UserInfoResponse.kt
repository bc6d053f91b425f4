/*
 * Binds BaseEntityResponse to a User payload through User's class loader and CREATOR, with no
 * fields of its own, so a user-info reply can go through a Parcel.
 */
package com.selrevik.video.bean.netapi.response

import android.os.Parcel
import android.os.Parcelable

import com.selrevik.video.bean.netapi.BaseEntityResponse
import com.selrevik.video.bean.parcel.User

class UserInfoResponse : BaseEntityResponse<User> {

    /**
     * Builds an empty instance from the base no-arg constructor; CREATOR uses the Parcel one.
     */
    constructor() : super()

    constructor(source: Parcel) : super(source)

    override fun classLoader(): ClassLoader = User::class.java.classLoader

    override fun creator(): Parcelable.Creator<User> = User.CREATOR

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserInfoResponse> = object : Parcelable.Creator<UserInfoResponse> {
            override fun createFromParcel(source: Parcel): UserInfoResponse {
                return UserInfoResponse(source)
            }

            override fun newArray(size: Int): Array<UserInfoResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
