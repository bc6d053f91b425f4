/*
 * Episode is one row of the ORMLite table "table_episode", keyed by playIdCode, and it can also be
 * passed between components as a Parcelable or Serializable. The Parcel constructor reads fields
 * in exactly the order writeToParcel writes them, so the two must always be edited together.
 * Identity comes from playIdCode alone through equals and hashCode. isSameGroup instead compares
 * episodeName and showIdCode. deepCopy builds a separate instance by assigning fields one by one
 * onto a no-arg Episode.
 */
package com.selrevik.video.bean.parcel

import android.os.Parcel
import android.os.Parcelable

import com.j256.ormlite.field.DatabaseField as Column

import java.io.Serializable

import androidx.annotation.Keep

import com.j256.ormlite.table.DatabaseTable

@Keep
@DatabaseTable(tableName = "table_episode")
class Episode() : Parcelable, Serializable {
    companion object {
        const val ERROR_UNKNOWN = -1
        const val ERROR_NETWORK = 32
        const val ERROR_DISK_SPACE_TOO_LOW = 16

        @JvmField
        val CREATOR: Parcelable.Creator<Episode> = object : Parcelable.Creator<Episode> {
            override fun createFromParcel(source: Parcel): Episode = Episode(source)
            override fun newArray(size: Int): Array<Episode?> = arrayOfNulls(size)
        }
    }

    @Column
    var status: Int = 0

    /**
     * This is the table's primary key. Because it is lateinit, reading it before assignment throws
     * UninitializedPropertyAccessException, and so do hashCode, equals and toString on a bare
     * Episode().
     */
    @Column(id = true)
    lateinit var playIdCode: String

    @Column
    var langId: Int = 0

    @Column
    var sourceId: Int = 0

    @Column
    var resolution: String? = null

    @Column
    var seq: Int = 0

    @Column
    var createTime: Long = 0

    @Column
    var displayName: String? = null

    @Column
    lateinit var episodeName: String

    @Column
    lateinit var showIdCode: String

    @Column
    var playType: Int = 0

    @Column
    var playUrl: String? = null

    @Column
    var dbUpdateMs: Long = 0

    @Column
    var failedReason: Int = 0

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

    @Column
    var external: Int = 0

    /**
     * Sets only the twelve listed columns. dbUpdateMs, failedReason, external and the reserve
     * columns keep their defaults of 0 or null.
     */
    constructor(
        status: Int,
        playIdCode: String,
        langId: Int,
        sourceId: Int,
        resolution: String,
        seq: Int,
        createTime: Long,
        displayName: String,
        episodeName: String,
        showIdCode: String,
        playType: Int,
        playUrl: String,
    ) : this() {
        this.status = status
        this.playIdCode = playIdCode
        this.langId = langId
        this.sourceId = sourceId
        this.resolution = resolution
        this.seq = seq
        this.createTime = createTime
        this.displayName = displayName
        this.episodeName = episodeName
        this.showIdCode = showIdCode
        this.playType = playType
        this.playUrl = playUrl
    }


    /**
     * Each readString() result that is null is replaced by "", so the lateinit keys are always
     * initialised afterwards. A nullable field such as playUrl that was written as null comes back
     * as "" rather than null.
     */
    constructor(source: Parcel) : this() {
        status = source.readInt()
        playIdCode = source.readString() ?: ""
        langId = source.readInt()
        sourceId = source.readInt()
        resolution = source.readString() ?: ""
        seq = source.readInt()
        createTime = source.readLong()
        displayName = source.readString() ?: ""
        episodeName = source.readString() ?: ""
        showIdCode = source.readString() ?: ""
        playType = source.readInt()
        playUrl = source.readString() ?: ""
        dbUpdateMs = source.readLong()
        failedReason = source.readInt()
        reserve1 = source.readString() ?: ""
        reserve2 = source.readString() ?: ""
        reserve3 = source.readString() ?: ""
        reserve4 = source.readString() ?: ""
        reserve5 = source.readString() ?: ""

    }

    override fun describeContents() = 0

    /**
     * Every String assigned here is the same immutable reference, so sharing it is harmless.
     * playIdCode, episodeName and showIdCode must already be set on this instance, or reading them
     * throws.
     */
    fun deepCopy(): Episode {
        val episode = Episode()
        episode.status = status
        episode.playIdCode = playIdCode
        episode.langId = langId
        episode.sourceId = sourceId
        episode.resolution = resolution
        episode.seq = seq
        episode.createTime = createTime

        episode.displayName = displayName
        episode.episodeName = episodeName

        episode.showIdCode = showIdCode
        episode.playType = playType
        episode.playUrl = playUrl
        episode.dbUpdateMs = dbUpdateMs
        episode.failedReason = failedReason

        episode.reserve1 = reserve1
        episode.reserve2 = reserve2
        episode.reserve3 = reserve3
        episode.reserve4 = reserve4
        episode.reserve5 = reserve5

        return episode
    }

    /**
     * Only playIdCode is compared. For example, two Episodes with the same playIdCode but status 0
     * and 1 are equal, so a HashSet keeps whichever was added first.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Episode
        if (playIdCode != other.playIdCode) return false
        return true
    }

    /**
     * Hashes the same single key that equals compares, so equal Episodes always land in the same
     * hash bucket.
     */
    override fun hashCode(): Int {
        return playIdCode.hashCode()
    }


    /**
     * Both names must be non-empty. Two episodes of the same show whose episodeName is "" are
     * therefore never in the same group, while "Ep1"/"Ep1" with matching showIdCode are.
     */
    fun isSameGroup(episode: Episode): Boolean = episode.episodeName.isNotEmpty() && episodeName.isNotEmpty() && this.episodeName == episode.episodeName && showIdCode == episode.showIdCode


    override fun toString(): String {
        return "Episode(playIdCode='$playIdCode')"
    }

    /**
     * The write order here is the read order of the Parcel constructor: any field added, removed
     * or moved must change in both places.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(this@Episode.status)
            writeString(this@Episode.playIdCode)
            writeInt(this@Episode.langId)
            writeInt(this@Episode.sourceId)
            writeString(this@Episode.resolution)
            writeInt(this@Episode.seq)
            writeLong(this@Episode.createTime)
            writeString(this@Episode.displayName)
            writeString(this@Episode.episodeName)
            writeString(this@Episode.showIdCode)
            writeInt(this@Episode.playType)
            writeString(this@Episode.playUrl)
            writeLong(this@Episode.dbUpdateMs)
            writeInt(this@Episode.failedReason)
            writeString(this@Episode.reserve1)
            writeString(this@Episode.reserve2)
            writeString(this@Episode.reserve3)
            writeString(this@Episode.reserve4)
            writeString(this@Episode.reserve5)
        }
    }
}
