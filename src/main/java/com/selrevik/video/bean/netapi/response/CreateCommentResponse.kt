/*
 * Ties the generic BaseEntityResponse to EpComment as its payload by giving the base EpComment's
 * class loader and CREATOR. Android rebuilds a response through the Parcel constructor.
 */
package com.selrevik.video.bean.netapi.response

import android.os.Parcel
import android.os.Parcelable

import com.selrevik.video.bean.netapi.BaseEntityResponse
import com.selrevik.video.bean.parcel.EpComment

class CreateCommentResponse : BaseEntityResponse<EpComment> {

    /**
     * Builds a placeholder response from fixed values instead of a Parcel, marked by the text
     * Local Invalid Response.
     */
    constructor() : super(0, 0, "Local Invalid Response")

    constructor(source: Parcel) : super(source)

    override fun classLoader(): ClassLoader = EpComment::class.java.classLoader

    override fun creator(): Parcelable.Creator<EpComment> = EpComment.CREATOR

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreateCommentResponse> = object : Parcelable.Creator<CreateCommentResponse> {
            override fun createFromParcel(source: Parcel): CreateCommentResponse {
                return CreateCommentResponse(source)
            }

            override fun newArray(size: Int): Array<CreateCommentResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
