/*
 * Carries an optional GlobalConfig next to the BaseResponse fields and moves both through a
 * Parcel. The base part goes first, then configs as a nested Parcelable, and the constructor reads
 * them in that same order.
 */
package com.selrevik.video.bean.netapi.response

import android.os.Parcel
import android.os.Parcelable

import com.selrevik.video.bean.netapi.BaseResponse
import com.selrevik.video.bean.parcel.GlobalConfig

class GlobalConfigResponse : BaseResponse {

    var configs: GlobalConfig? = null

    constructor(parcel: Parcel) : super(parcel) {
        // GlobalConfig's class loader lets the Parcel find that class; a config written as null
        // reads back as null.
        configs = parcel.readParcelable(GlobalConfig::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeParcelable(configs, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GlobalConfigResponse> = object : Parcelable.Creator<GlobalConfigResponse> {
            override fun createFromParcel(source: Parcel): GlobalConfigResponse {
                return GlobalConfigResponse(source)
            }

            override fun newArray(size: Int): Array<GlobalConfigResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
