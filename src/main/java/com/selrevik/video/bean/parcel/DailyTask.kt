/*
 * A parcelable daily task whose ten constructor fields all go into the parcel in declaration
 * order. A DiffUtil callback lets list adapters match tasks by taskId and compare them by
 * data-class equality.
 */
package com.selrevik.video.bean.parcel

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil

/**
 * A daily task: done when score reaches requireScore. handleType 2 = a share task (shareUrl and
 * shareText).
 */
data class DailyTask(
    var taskId: Int = 0,
    var alias: String? = null,
    var icon: String? = null,
    var attention: String? = null,
    var reward: String? = null,
    var score: Int = 0,
    var requireScore: Int = 0,
    var handleType: Int = 0,
    var shareUrl: String? = null,
    var shareText: String? = null,
) : Parcelable {

    /**
     * Each read matches the write at the same position in writeToParcel; reordering fields on only
     * one side scrambles ints and strings, for example score and requireScore.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(taskId)
        parcel.writeString(alias)
        parcel.writeString(icon)
        parcel.writeString(attention)
        parcel.writeString(reward)
        parcel.writeInt(score)
        parcel.writeInt(requireScore)
        parcel.writeInt(handleType)
        parcel.writeString(shareUrl)
        parcel.writeString(shareText)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DailyTask> = object : Parcelable.Creator<DailyTask> {
            override fun createFromParcel(source: Parcel): DailyTask = DailyTask(source)
            override fun newArray(size: Int): Array<DailyTask?> = arrayOfNulls(size)
        }

        /**
         * Two tasks are the same item when their taskId values match. Their contents match only
         * when all ten constructor fields are equal, because data-class equals compares them all.
         */
        @JvmField
        val diffCallback = object : DiffUtil.ItemCallback<DailyTask>() {
            override fun areItemsTheSame(oldItem: DailyTask, newItem: DailyTask) = oldItem.taskId == newItem.taskId
            // Example: a task whose score goes from 1 to 2 keeps its taskId, so DiffUtil counts it
            // as the same item with changed contents and rebinds the row instead of moving it.
            override fun areContentsTheSame(oldItem: DailyTask, newItem: DailyTask) = oldItem == newItem
        }
    }
}
