/*
 * Carries one page of DailyTask items as a BaseMoreResponse and can travel in a Parcel. Its only
 * job is to tie the generic base to DailyTask by returning DailyTask.CREATOR from creator(), and
 * to expose its own CREATOR.
 */
package com.selrevik.video.bean.netapi.response

import android.os.Parcel
import android.os.Parcelable

import com.selrevik.video.bean.netapi.BaseMoreResponse
import com.selrevik.video.bean.parcel.DailyTask

/**
 * A page of DailyTask (list, with start and more for the next page).
 */
class DailyTaskListResponse : BaseMoreResponse<DailyTask> {

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel)

    override fun creator(): Parcelable.Creator<DailyTask> = DailyTask.CREATOR

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DailyTaskListResponse> = object : Parcelable.Creator<DailyTaskListResponse> {
            override fun createFromParcel(source: Parcel): DailyTaskListResponse = DailyTaskListResponse(source)
            override fun newArray(size: Int): Array<DailyTaskListResponse?> = arrayOfNulls(size)
        }
    }
}
