/*
 * Wraps one integer message count as a Parcelable data class and writes and reads that single int.
 */
package com.selrevik.video.bean.netapi.response

import android.os.Parcel
import android.os.Parcelable

data class Count(
	val userMsgCount: Int)
    : Parcelable {

    // userMsgCount under the name the profile badge reads
    val unreadCount: Int get() = userMsgCount

    /**
     * Reads back the lone int that writeToParcel writes.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(userMsgCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A named creator class instead of an anonymous object; CREATOR holds an instance of it so
     * Android can find it.
     */
    class CountCreator : Parcelable.Creator<Count> {
        override fun createFromParcel(parcel: Parcel): Count {
            return Count(parcel)
        }

        override fun newArray(size: Int): Array<Count?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = CountCreator()
    }
}
