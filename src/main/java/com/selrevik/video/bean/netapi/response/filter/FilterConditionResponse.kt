/*
 * Holds every option list of the video filter plus the show types of each channel, and moves them
 * through a Parcel. The constructor reads back exactly what writeToParcel wrote: the BaseResponse
 * part, then five typed lists, then the map flattened into a count followed by key and list pairs.
 * Lists are non-null and default to empty, while typesMap keeps null apart from empty by writing a
 * count of -1.
 */
package com.selrevik.video.bean.netapi.response.filter

import android.os.Parcel
import android.os.Parcelable

import com.selrevik.video.bean.netapi.BaseResponse
import com.selrevik.video.bean.parcel.Channel
import com.selrevik.video.bean.parcel.FilterLang
import com.selrevik.video.bean.parcel.FilterRegion
import com.selrevik.video.bean.parcel.FilterShowType
import com.selrevik.video.bean.parcel.FilterSort
import com.selrevik.video.bean.parcel.FilterYearRange

/**
 * The options of the video filter: channels, sorts, regions, languages, year ranges, and the show
 * types of each channel (typesMap, by channel id).
 */
class FilterConditionResponse() : BaseResponse() {

    var channels: List<Channel> = emptyList()
    var sorts: List<FilterSort> = emptyList()
    var regions: List<FilterRegion> = emptyList()
    var langs: List<FilterLang> = emptyList()
    var yearRanges: List<FilterYearRange> = emptyList()
    /**
     * Keys are channel ids. A null map and an empty map stay different across a parcel: null
     * writes -1, and empty writes 0 and reads back as an empty map.
     */
    var typesMap: Map<Int, List<FilterShowType>>? = null

    /**
     * Read-only alias of typesMap; it returns the same map object, not a copy.
     */
    val showTypeArr: Map<Int, List<FilterShowType>>? get() = typesMap

    constructor(parcel: Parcel) : this() {
        readParcel(parcel)
        // orEmpty turns a list read as null into emptyList, so every list field stays non-null
        // after unparcelling.
        channels = parcel.createTypedArrayList(Channel).orEmpty()
        sorts = parcel.createTypedArrayList(FilterSort).orEmpty()
        regions = parcel.createTypedArrayList(FilterRegion).orEmpty()
        langs = parcel.createTypedArrayList(FilterLang).orEmpty()
        yearRanges = parcel.createTypedArrayList(FilterYearRange).orEmpty()
        // Example: typesMap {1: [a, b], 3: []} was written as 2, then 1, [a, b], then 3, []. The
        // loop below reads two pairs and rebuilds the map.
        val size = parcel.readInt()
        // A size of -1 skips the block and leaves typesMap null; a size of 0 still creates an
        // empty map.
        if (size >= 0) {
            val map = LinkedHashMap<Int, List<FilterShowType>>()
            repeat(size) {
                val key = parcel.readInt()
                map[key] = parcel.createTypedArrayList(FilterShowType).orEmpty()
            }
            typesMap = map
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeTypedList(channels)
        parcel.writeTypedList(sorts)
        parcel.writeTypedList(regions)
        parcel.writeTypedList(langs)
        parcel.writeTypedList(yearRanges)
        val map = typesMap
        // -1 marks a null map
        parcel.writeInt(map?.size ?: -1)
        // LinkedHashMap on the read side keeps the channel order in which the pairs were written
        // here.
        map?.forEach { (key, types) ->
            parcel.writeInt(key)
            parcel.writeTypedList(types)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterConditionResponse> = object : Parcelable.Creator<FilterConditionResponse> {
            override fun createFromParcel(source: Parcel): FilterConditionResponse = FilterConditionResponse(source)
            override fun newArray(size: Int): Array<FilterConditionResponse?> = arrayOfNulls(size)
        }
    }
}
