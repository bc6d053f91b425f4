/*
 * Holds server-wide settings and carries them between components as a Parcelable. writeToParcel
 * writes three strings and two Ints in a fixed sequence, and the Parcel constructor reads them
 * back in that same sequence. Any field added to one side must be added at the same position on
 * the other, or every later field is read from the wrong bytes.
 */
package com.selrevik.video.bean.parcel

import android.os.Parcel
import android.os.Parcelable

/**
 * Server-wide settings from globalConfig.
 */
class GlobalConfig() : Parcelable {
    /**
     * Search hints, separated by ",".
     */
    var searchSuggestions: String? = null
    var playDownloadLimit: Int = 0
    var midNightSetting: Int = 0
    /**
     * The page the wish and feedback entries open.
     */
    var contact: String? = null
    var shareUrl: String = ""
    var shareDescription: String = ""

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this() {
        searchSuggestions = parcel.readString()
        playDownloadLimit = parcel.readInt()
        midNightSetting = parcel.readInt()
        contact = parcel.readString()
        // Only shareUrl and shareDescription fall back to an empty string; searchSuggestions and
        // contact stay null when null was written.
        shareUrl = parcel.readString() ?: ""
        shareDescription = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(searchSuggestions)
        parcel.writeInt(playDownloadLimit)
        parcel.writeInt(midNightSetting)
        parcel.writeString(contact)
        parcel.writeString(shareUrl)
        parcel.writeString(shareDescription)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GlobalConfig> = object : Parcelable.Creator<GlobalConfig> {
            override fun createFromParcel(source: Parcel): GlobalConfig {
                return GlobalConfig(source)
            }

            override fun newArray(size: Int): Array<GlobalConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
