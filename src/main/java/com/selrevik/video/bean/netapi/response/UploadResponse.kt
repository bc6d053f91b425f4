/*
 * Answers a file upload with a file id (fid) and a url, on top of BaseResponse. The parcel layout
 * is the BaseResponse part, then fid, then url, and the reading constructor follows that same
 * sequence.
 */
package com.selrevik.video.bean.netapi.response

import android.os.Parcel
import android.os.Parcelable

import com.selrevik.video.bean.netapi.BaseResponse

/**
 * Reply to a file upload: the file id to refer to it by, and its url.
 */
class UploadResponse() : BaseResponse() {

    var fid: String? = null
    var url: String? = null

    constructor(parcel: Parcel) : this() {
        // Must be the first read, because writeToParcel writes the BaseResponse part before fid
        // and url.
        readParcel(parcel)
        fid = parcel.readString()
        url = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        // fid and url may be null, and writeString and readString carry null through unchanged.
        parcel.writeString(fid)
        parcel.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UploadResponse> = object : Parcelable.Creator<UploadResponse> {
            override fun createFromParcel(source: Parcel): UploadResponse = UploadResponse(source)
            override fun newArray(size: Int): Array<UploadResponse?> = arrayOfNulls(size)
        }
    }
}
