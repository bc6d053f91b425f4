/*
 * FilterLang is one language option, stored by ORMLite in "movie_lang" with langId as the key. It
 * is exposed to filter code through the AbsFilterOption methods id() and text(). Only langName and
 * langId are written to and read from a Parcel.
 */
package com.selrevik.video.bean.parcel

import android.os.Parcel
import android.os.Parcelable

import com.j256.ormlite.field.DatabaseField as Column

import java.io.Serializable

import androidx.annotation.Keep

import com.j256.ormlite.table.DatabaseTable

@Keep
@DatabaseTable(tableName = "movie_lang")
data class FilterLang(
    @Column
    val langName: String,
    @Column(id = true)
    val langId: Int,) : AbsFilterOption(), Parcelable, Serializable {

    /** ORMLite builds the rows it reads through a no-arg constructor. */
    constructor() : this("", 0)

    companion object CREATOR : Parcelable.Creator<FilterLang> {
        override fun createFromParcel(parcel: Parcel): FilterLang {
            return FilterLang(parcel)
        }

        override fun newArray(size: Int): Array<FilterLang?> {
            return arrayOfNulls(size)
        }
    }

    @Column
    var reserve1: String? = null
    @Column
    var reserve2: String? = null
    @Column
    var reserve3: String? = null
    @Column
    var reserve4: String? = null
    @Column
    var reserve5: String? = null

    /**
     * Reads langName then langId, matching writeToParcel. A null name becomes "".
     */
    constructor(parcel: Parcel) : this(parcel.readString() ?: "", parcel.readInt())

    /**
     * Returns the decimal form of the key, for example langId 7 gives "7".
     */
    override fun id(): String {
        return langId.toString()
    }

    override fun text(): String {
        return langName
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(langName)
        parcel.writeInt(langId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Replaces the data-class equality, which would compare langName too, with a langId-only
     * check. As a result, id 2 named "EN" equals id 2 named "English", and hashCode returns langId
     * to match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FilterLang

        if (langId != other.langId) return false

        return true
    }

    override fun hashCode(): Int {
        return langId
    }

}
