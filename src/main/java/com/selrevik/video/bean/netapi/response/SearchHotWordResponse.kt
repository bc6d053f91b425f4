/*
 * Carries the hot search words as a parcelable BaseMoreResponse of SearchHotWord. It adds no
 * state, so parcelling and unparcelling depend on the base and on SearchHotWord.CREATOR.
 */
package com.selrevik.video.bean.netapi.response

import android.os.Parcel
import android.os.Parcelable

import com.selrevik.video.bean.netapi.BaseMoreResponse
import com.selrevik.video.bean.parcel.SearchHotWord

/**
 * The hot search words (list).
 */
class SearchHotWordResponse : BaseMoreResponse<SearchHotWord> {

    constructor() : super()

    /**
     * Hands the whole parcel to the base constructor, because this class has no extra fields to
     * read after it.
     */
    constructor(parcel: Parcel) : super(parcel)

    override fun creator(): Parcelable.Creator<SearchHotWord> = SearchHotWord.CREATOR

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchHotWordResponse> = object : Parcelable.Creator<SearchHotWordResponse> {
            override fun createFromParcel(source: Parcel): SearchHotWordResponse = SearchHotWordResponse(source)
            override fun newArray(size: Int): Array<SearchHotWordResponse?> = arrayOfNulls(size)
        }
    }
}
