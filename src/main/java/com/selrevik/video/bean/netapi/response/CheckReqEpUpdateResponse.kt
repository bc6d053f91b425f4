/*
 * Holds the remind value of a server reply on top of the BaseResponse fields and carries both
 * through a Parcel, with CREATOR building instances from the Parcel constructor.
 */
package com.selrevik.video.bean.netapi.response

import android.os.Parcel
import android.os.Parcelable

import com.selrevik.video.bean.netapi.BaseResponse

class CheckReqEpUpdateResponse() : BaseResponse() {
    var remind = 0

    override fun writeToParcel(parcel: Parcel, i: Int) {
        super.writeToParcel(parcel, i)
        parcel.writeInt(this.remind)
    }

    override fun describeContents(): Int {
        return 0
    }

     /**
      * Reads in the order writeToParcel writes: the base fields through readParcel, then remind.
      * Swapping them would shift every later read.
      */
     constructor(parcel: Parcel) : this() {
        this.readParcel(parcel)
        this.remind = parcel.readInt()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckReqEpUpdateResponse> = object : Parcelable.Creator<CheckReqEpUpdateResponse> {
            override fun createFromParcel(parcel: Parcel): CheckReqEpUpdateResponse {
                return CheckReqEpUpdateResponse(parcel)
            }

            override fun newArray(i: Int): Array<CheckReqEpUpdateResponse?> {
                return arrayOfNulls(i)
            }
        }
    }
}
