/*
 * Carries one page of Story items together with the User who owns them, as a parcelable
 * BaseMoreResponse. The parcel holds the base part first and the user after it, and the
 * constructor and writeToParcel must keep that order.
 */
package com.selrevik.video.bean.netapi.response

import android.os.Parcel
import android.os.Parcelable

import com.selrevik.video.bean.netapi.BaseMoreResponse
import com.selrevik.video.bean.parcel.Story
import com.selrevik.video.bean.parcel.User

/**
 * A page of a user's Story list, with the user it belongs to.
 */
class StoryResponse : BaseMoreResponse<Story> {

    var user: User? = null

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        // Read only after super(parcel) has consumed the base part, matching writeToParcel, which
        // writes the user last. A user written as null reads back as null.
        user = parcel.readParcelable(User::class.java.classLoader)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        // Must stay after super.writeToParcel, otherwise the reading constructor would mistake the
        // user for base data.
        dest.writeParcelable(user, flags)
    }

    override fun creator(): Parcelable.Creator<Story> = Story.CREATOR

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoryResponse> = object : Parcelable.Creator<StoryResponse> {
            override fun createFromParcel(source: Parcel): StoryResponse = StoryResponse(source)
            override fun newArray(size: Int): Array<StoryResponse?> = arrayOfNulls(size)
        }
    }
}
