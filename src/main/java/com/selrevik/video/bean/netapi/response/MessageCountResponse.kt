/*
 * Types BaseEntityResponse with a Count payload, so a message-count reply is parcelled with the
 * class loader and CREATOR that the two overrides supply.
 */
package com.selrevik.video.bean.netapi.response

import android.os.Parcel
import android.os.Parcelable

import com.selrevik.video.bean.netapi.BaseEntityResponse

class MessageCountResponse : BaseEntityResponse<Count> {

    /**
     * Builds an empty instance through the base no-arg constructor; CREATOR uses the Parcel one.
     */
    constructor() : super()

    constructor(source: Parcel) : super(source)

    override fun classLoader(): ClassLoader = Count::class.java.classLoader

    override fun creator(): Parcelable.Creator<Count> = Count.CREATOR

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessageCountResponse> = object : Parcelable.Creator<MessageCountResponse> {
            override fun createFromParcel(source: Parcel): MessageCountResponse {
                return MessageCountResponse(source)
            }

            override fun newArray(size: Int): Array<MessageCountResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
