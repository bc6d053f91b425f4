/*
 * Carries one page of Message items as a parcelable BaseMoreResponse. All of its state is in the
 * base, and this class only supplies the Message creator and its own CREATOR.
 */
package com.selrevik.video.bean.netapi.response

import android.os.Parcel
import android.os.Parcelable

import com.selrevik.video.bean.netapi.BaseMoreResponse
import com.selrevik.video.bean.parcel.Message

/**
 * A page of Message (list, with start and more for the next page).
 */
class MessageResponse : BaseMoreResponse<Message> {

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel)

    override fun creator(): Parcelable.Creator<Message> = Message.CREATOR

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessageResponse> = object : Parcelable.Creator<MessageResponse> {
            override fun createFromParcel(source: Parcel): MessageResponse = MessageResponse(source)
            override fun newArray(size: Int): Array<MessageResponse?> = arrayOfNulls(size)
        }
    }
}
