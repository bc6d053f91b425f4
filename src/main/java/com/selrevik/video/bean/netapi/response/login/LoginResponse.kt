/*
 * Carries the session UserInfo as the entity of a BaseEntityResponse, ready for a Parcel. It
 * supplies both a class loader and a creator for UserInfo, and adds no fields of its own.
 */
package com.selrevik.video.bean.netapi.response.login

import android.os.Parcel
import android.os.Parcelable

import com.selrevik.video.bean.netapi.BaseEntityResponse
import com.selrevik.video.bean.parcel.UserInfo

/**
 * Reply to a log-in, registration or session request: the session (UserInfo) as entity.
 */
class LoginResponse : BaseEntityResponse<UserInfo> {

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel)

    /**
     * The !! asserts that UserInfo has a class loader and throws NullPointerException if it has
     * none.
     */
    override fun classLoader(): ClassLoader = UserInfo::class.java.classLoader!!

    override fun creator(): Parcelable.Creator<UserInfo> = UserInfo.CREATOR

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoginResponse> = object : Parcelable.Creator<LoginResponse> {
            override fun createFromParcel(source: Parcel): LoginResponse = LoginResponse(source)
            override fun newArray(size: Int): Array<LoginResponse?> = arrayOfNulls(size)
        }
    }
}
