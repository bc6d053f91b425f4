/*
 * Adds one parcelable entity to the base response. The entity is written after status, code and
 * message and read back in that order, using a class loader that each subclass supplies.
 */
package com.selrevik.video.bean.netapi

import android.os.Parcel
import android.os.Parcelable

abstract class BaseEntityResponse<T : Parcelable> : BaseResponse {
    var entity: T? = null

    // The entity under the name some callers use
    val data: T? get() = entity

    constructor()

    constructor(status: Int, code: Int, msg: String) : super(status, code, msg)

    constructor(source: Parcel) : super(source)

    override fun readParcel(source: Parcel) {
        super.readParcel(source)
        // readParcelable needs a loader that can see T's concrete class, so the subclass provides
        // it.
        entity = source.readParcelable(classLoader())
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeParcelable(entity, 0)
    }

    abstract fun classLoader(): ClassLoader

    abstract fun creator(): Parcelable.Creator<T>

    override fun describeContents(): Int {
        return 0
    }
}
