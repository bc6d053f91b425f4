/*
 * Holds the common status, code and message of a network response and parcels them in that order.
 * Subclasses extend readParcel and writeToParcel to append their own fields after these three.
 */
package com.selrevik.video.bean.netapi

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
open class BaseResponse : Parcelable {

    /**
     * 数据是否成功
     */
    open var status: Int = 0

    /**
     * 返回码
     */
    open var code: Int = 0

    /**
     * 数据消息，成功、失败
     */
    open var msg: String = ""

    /**
     * 状态为 1 时数据成功
     */
    val isSucceed: Boolean
        /**
         * Both the property getter and the isSucceed() function would compile to the same JVM
         * method, so the getter is renamed.
         */
        @JvmName("isSucceedValue") get() = status == 1

    // Callers use both forms
    fun isSucceed(): Boolean = isSucceed

    constructor()

    constructor(status: Int, code: Int, msg: String) {
        this.status = status
        this.code = code
        this.msg = msg
    }

    constructor(parcel: Parcel) {
        // readParcel is open, so a subclass override runs here, before that subclass's own
        // property initializers.
        readParcel(parcel)
    }

    override fun toString(): String =
        "BaseResponse(status=$status, code=$code, msg='$msg')"

    open fun readParcel(parcel: Parcel) {
        status = parcel.readInt()
        code = parcel.readInt()
        // A null message is read back as an empty string.
        msg = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(status)
        parcel.writeInt(code)
        parcel.writeString(msg)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Always builds a plain BaseResponse, so subclasses need their own creator to restore their
     * extra fields.
     */
    companion object CREATOR : Parcelable.Creator<BaseResponse> {
        override fun createFromParcel(parcel: Parcel): BaseResponse {
            return BaseResponse(parcel)
        }

        override fun newArray(size: Int): Array<BaseResponse?> {
            return arrayOfNulls(size)
        }
    }

}
