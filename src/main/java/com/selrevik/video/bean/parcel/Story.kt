/*
 * An entry of a user's activity feed. It keeps the raw JSON content next to the parsed story
 * object and parcels the parsed object only when it implements Parcelable. equals and hashCode use
 * id, trendType, createTime and content. diffCallback instead matches rows by id and redraws them
 * when the parsed story differs.
 */
package com.selrevik.video.bean.parcel

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil

/**
 * An entry of a user's activity. content is JSON text that StoryDeserializer turns into story
 * (a CommentStory for trendType 1).
 */
class Story() : Parcelable {
    var id: Long = 0
    var trendType: Int = 0
    var content: String? = null
    var story: Any? = null
    var createTime: Long = 0

    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        trendType = parcel.readInt()
        content = parcel.readString()
        // The parsed story is read with this class's loader and comes back null whenever null was
        // written.
        story = parcel.readParcelable(Story::class.java.classLoader)
        createTime = parcel.readLong()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(trendType)
        parcel.writeString(content)
        // A story that is not Parcelable is written as null, so after unparcelling only content
        // still holds it.
        parcel.writeParcelable(story as? Parcelable, flags)
        parcel.writeLong(createTime)
    }

    override fun describeContents(): Int = 0

    /**
     * The parsed story takes no part in equality, so two entries with the same id, type, time and
     * content are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Story
        return id == other.id && trendType == other.trendType && createTime == other.createTime && content == other.content
    }

    /**
     * Built only from fields that equals compares; for example, id 7 and createTime 3 give the
     * Long 220, whose hash is 220.
     */
    override fun hashCode(): Int = (id * 31 + createTime).hashCode()

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Story> = object : Parcelable.Creator<Story> {
            override fun createFromParcel(source: Parcel): Story = Story(source)
            override fun newArray(size: Int): Array<Story?> = arrayOfNulls(size)
        }

        @JvmField
        val diffCallback = object : DiffUtil.ItemCallback<Story>() {
            override fun areItemsTheSame(oldItem: Story, newItem: Story) = oldItem.id == newItem.id
            // Only the parsed story is compared, so a change to content alone, with an equal
            // story, does not redraw the row.
            override fun areContentsTheSame(oldItem: Story, newItem: Story) = oldItem.story == newItem.story
        }
    }
}
