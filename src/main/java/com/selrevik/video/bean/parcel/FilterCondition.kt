/*
 * FilterCondition holds a set of filter choices (channel, type, region, language, a year-range
 * string and a sort value) and can be parcelled. Each changeX method either returns a modified
 * copy or, with asNew = false, mutates and returns this same instance. The Parcel constructor
 * reads the six values in the order writeToParcel writes them.
 */
package com.selrevik.video.bean.parcel

import android.os.Parcel
import android.os.Parcelable

data class FilterCondition(
    var channelId: Int = 0,
    var typeId: Int = 0,
    var regionId: Int = 0,
    var langId: Int = 0,
    var yearRang: String = "",
    var sort: Int = 0,
) : Parcelable {


    /**
     * Naming the companion CREATOR makes Kotlin emit a static field with that name, which is what
     * Android's Parcelable lookup expects.
     */
    companion object CREATOR : Parcelable.Creator<FilterCondition> {
        override fun createFromParcel(parcel: Parcel): FilterCondition {
            return FilterCondition(parcel)
        }

        override fun newArray(size: Int): Array<FilterCondition?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Arguments are evaluated in order, so the five ints and one string are consumed in the order
     * writeToParcel wrote them. A null year range becomes "".
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readInt()
    ) {
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(channelId)
        parcel.writeInt(typeId)
        parcel.writeInt(regionId)
        parcel.writeInt(langId)
        parcel.writeString(yearRang)
        parcel.writeInt(sort)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * With the default asNew = true, c.changeChannelId(3) returns a new object with channelId 3
     * and leaves c untouched. With false, c itself is changed, and as a data class its equals and
     * hashCode change along with it.
     */
    fun changeChannelId(channelId: Int, asNew: Boolean = true): FilterCondition =
        if (asNew) FilterCondition(channelId, typeId, regionId, langId, yearRang, sort) else this.apply { this.channelId = channelId }

    fun changeTypeId(typeId: Int, asNew: Boolean = true): FilterCondition =
        if (asNew) FilterCondition(channelId, typeId, regionId, langId, yearRang, sort) else this.apply { this.typeId = typeId }

    fun changeRegionId(regionId: Int, asNew: Boolean = true): FilterCondition =
        if (asNew) FilterCondition(channelId, typeId, regionId, langId, yearRang, sort) else this.apply { this.regionId = regionId }

    fun changeLangId(langId: Int, asNew: Boolean = true): FilterCondition =
        if (asNew) FilterCondition(channelId, typeId, regionId, langId, yearRang, sort) else this.apply { this.langId = langId }

    fun changeYearRang(yearRang: String, asNew: Boolean = true): FilterCondition =
        if (asNew) FilterCondition(channelId, typeId, regionId, langId, yearRang, sort) else this.apply { this.yearRang = yearRang }

    fun changeSort(sort: Int, asNew: Boolean = true): FilterCondition =
        if (asNew) FilterCondition(channelId, typeId, regionId, langId, yearRang, sort) else this.apply { this.sort = sort }

    override fun toString(): String {
        return "FilterCondition(channelId=$channelId, typeId=$typeId, regionId=$regionId, langId=$langId, yearRang=$yearRang, sort=$sort)"
    }
}
