package com.selrevik.video.bean.parcel

import android.os.Parcel
import android.os.Parcelable

/**
 * The session: the signed-in user's id and the key the requests carry.
 */
data class UserInfo(
    var userId: Int = 0,
    var key: String? = null,
) : Parcelable {

    // The user's tracking id from the server; share links carry it as srcTrackId
    var trackId: String? = null

    // Name and avatar URL shown in the profile header
    var nick: String? = null
    var avatar: String? = null

    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readString()) {
        trackId = parcel.readString()
        nick = parcel.readString()
        avatar = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(userId)
        parcel.writeString(key)
        parcel.writeString(trackId)
        parcel.writeString(nick)
        parcel.writeString(avatar)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UserInfo> {
        override fun createFromParcel(parcel: Parcel): UserInfo = UserInfo(parcel)
        override fun newArray(size: Int): Array<UserInfo?> = arrayOfNulls(size)
    }
}
