package com.evlania.candy.upnp

import android.os.Parcel
import android.os.Parcelable

/**
 * A renderer found by the service, as handed to clients over the binder. Equal by value, so a
 * re-announced device replaces its earlier entry.
 */
data class RemoteDevice(val uuid: String?, val friendlyName: String?, val udnId: String) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uuid)
        dest.writeString(friendlyName)
        dest.writeString(udnId)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RemoteDevice> {
            override fun createFromParcel(source: Parcel): RemoteDevice =
                RemoteDevice(source.readString(), source.readString(), source.readString() ?: "")

            override fun newArray(size: Int): Array<RemoteDevice?> = arrayOfNulls(size)
        }
    }
}
