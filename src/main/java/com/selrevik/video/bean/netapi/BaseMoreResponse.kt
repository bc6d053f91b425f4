/*
 * Adds paging fields to the base response: a start marker, a more count and an item list. They are
 * parcelled after the base fields in that order, and the list is rebuilt through the subclass's
 * creator.
 */
package com.selrevik.video.bean.netapi

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
abstract class BaseMoreResponse<T : Parcelable> : BaseResponse {

    open var start: String? = null
    open var more: Int = 0
    open var list: List<T>? = null

    constructor()

    constructor(
        status: Int, code: Int, msg: String,
        start: String?, more: Int, list: List<T>?
    ) : super(status, code, msg) {
        this.start = start
        this.more = more
        this.list = list
    }

    constructor(parcel: Parcel) : super(parcel) {
        // A null start written to the parcel comes back as an empty string.
        start = parcel.readString() ?: ""
        more = parcel.readInt()
        // creator() runs while the subclass is still being constructed, so it must not depend on
        // subclass state.
        list = parcel.createTypedArrayList(creator())
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(start)
        dest.writeInt(more)
        dest.writeTypedList(list)
    }

    /**
     * For example, more = 3 gives true, while 0 or a negative count gives false.
     */
    val hasMore: Boolean
        get() = more > 0

    abstract fun creator(): Parcelable.Creator<T>

    override fun describeContents() = 0

}
