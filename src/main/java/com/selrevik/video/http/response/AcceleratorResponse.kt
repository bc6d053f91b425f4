/*
 * Parcelable response that adds a URL, a share count, a completed count and a rule text to the
 * base status and message. It passes a fixed 0 as the second BaseResponse argument. Fields are
 * written and read back in one fixed order.
 */
package com.selrevik.video.http.response

import android.os.Parcel
import android.os.Parcelable
import com.selrevik.video.bean.netapi.BaseResponse

class AcceleratorResponse(
    status: Int,
    msg: String,
    val url: String?,
    val shareCount: Int,
    val completed: Int,
    val rule: String?
) : BaseResponse(status, 0, msg) {

    /**
     * The six values must stay in the same order as the Parcel constructor reads them. The fixed 0
     * is not written, so it is rebuilt as 0 after unparcelling.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(status)
        dest.writeString(msg)
        dest.writeString(url)
        dest.writeInt(shareCount)
        dest.writeInt(completed)
        dest.writeString(rule)
    }

    /**
     * A null msg becomes an empty string, while url and rule may stay null.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readString() ?: "",
        source.readString(),
        source.readInt(),
        source.readInt(),
        source.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AcceleratorResponse> =
            object : Parcelable.Creator<AcceleratorResponse> {
                override fun createFromParcel(source: Parcel): AcceleratorResponse {
                    return AcceleratorResponse(source)
                }

                override fun newArray(size: Int): Array<AcceleratorResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
