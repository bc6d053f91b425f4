/*
 * Series holds one show's catalogue record, which is saved as a row of the ORMLite table
 * "table_series", passed between Android components as a Parcelable, and also marked Serializable.
 * Its list fields have no columns of their own. serialize() turns three of them into JSON strings
 * held in column fields, and deserialize() rebuilds them, so the first must run before a save and
 * the second after a load. Parcel reading and writing use one fixed field order that both sides
 * must keep. Identity, in equals, hashCode and as the table key, rests only on showIdCode.
 */
package com.selrevik.video.bean.parcel

import android.os.Parcel
import android.os.Parcelable
import com.j256.ormlite.field.DatabaseField as Column
import java.io.Serializable
import json.JsonUtils
import androidx.annotation.Keep
import com.j256.ormlite.table.DatabaseTable

@Keep
@DatabaseTable(
    tableName = "table_series"
)
class Series() : Parcelable, Serializable {

    /**
     * These four lists are not columns. plays is in neither the JSON columns nor the table, so a
     * Series loaded from the database has only the empty default here.
     */
    var playResolutions: List<String>? = arrayListOf()
    var playSources: List<PlaySource>? = arrayListOf()
    var playLangs: List<FilterLang>? = arrayListOf()
    var plays: ArrayList<Episode>? = arrayListOf()


    @Column
    var status = 0
    @Column
    var regionId = 0
    @Column
    var showTypeId = 0
    @Column
    var voteDown = 0
    var isEpisodesEnd: Int = 0
    var clientHistoryTs = 0L
    var episodesUpdateRemark:String?=null
    var episodesUpdateDesc:String?=null
    var episodesTxt:String?=null

    /**
     * This is the primary key. Being lateinit, it must be set before equals, hashCode, deepCopy or
     * writeToParcel reads it, or those throw UninitializedPropertyAccessException.
     */
    @Column(id = true)
    lateinit var showIdCode: String

    @Column
    var dbUpdateMs: Long = 0

    /**
     * This column keeps the name "playResolutions" but stores the JSON text of that list, and it
     * is kept in step only by serialize() and deserialize(). The same holds for the next two
     * fields.
     */
    @Column(columnName = "playResolutions")
    var db_resolutions: String?=null

    @Column(columnName = "playLangs")
    var db_playlangs: String?=null

    @Column(columnName = "playSources")
    var db_playsource: String?=null


    @Column
    var showDesc:String?=null
    @Column
    var channelId=0
    @Column
    var addDate=0L
    @Column
    var postYear=0
    @Column
    var commentCount=0
    @Column
    var shareCount=0
    @Column
    var favoriteCount=0
    @Column
    var voteUp=0
    @Column
    var hot=0
    @Column
    var rating=0
    @Column
    var channelName:String?=null
    @Column
    var showImg: String?=null
    @Column
    var showTitle: String?=null
    @Column
    var showTypeName: String?=null
    @Column
    var actors: String?=null
    /**
     * The reserve columns are carried through parcels but are not set by deepCopy or by the long
     * constructor.
     */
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
    var isEpisodes:Int=0
    @Column
    var director:String?=null
    @Column
    var regionName:String?=null
    @Column
    var inSeries:Int=0
    @Column
    var shareForced:Int=0
    @Column
    var shareUrl:String?=null
    @Column
    var shareTxt:String?=null

    /**
     * Android finds this creator by the name CREATOR in order to rebuild Series objects and arrays
     * from parcels.
     */
    companion object CREATOR : Parcelable.Creator<Series> {
        override fun createFromParcel(parcel: Parcel): Series {
            return Series(parcel)
        }

        override fun newArray(size: Int): Array<Series?> {
            return arrayOfNulls(size)
        }
    }


    /**
     * This overwrites the three in-memory lists from the db_ strings. Call it after a Series is
     * read from the table, since ORMLite fills only the column fields.
     */
    fun deserialize(){
        playResolutions = JsonUtils.parseList(db_resolutions,String::class.java)
        playSources = JsonUtils.parseList(db_playsource,PlaySource::class.java)
        playLangs =  JsonUtils.parseList(db_playlangs,FilterLang::class.java)
    }

    /**
     * This stores the current lists as JSON in the db_ columns. Call it before a create or update,
     * or the row keeps stale or null list data.
     */
    fun serialize(){
        db_resolutions = JsonUtils.toJson(playResolutions)
        db_playsource = JsonUtils.toJson(playSources)
        db_playlangs = JsonUtils.toJson(playLangs)
    }

    /**
     * The scalars are copied, but playResolutions, playSources and playLangs are assigned by
     * reference, so the copy shares those lists with this object. The reserve and db_ fields keep
     * their defaults, so run serialize() on the copy before persisting it.
     */
    fun deepCopy(deep:Boolean):Series{

        return Series().also {
            it.status = status
            it.regionId = regionId
            it.playResolutions = playResolutions
            it.showTypeId = showTypeId
            it.voteDown = voteDown
            it.actors = actors
            it.showTitle = showTitle
            it.showIdCode = showIdCode
            it.shareTxt = shareTxt
            it.shareUrl = shareUrl
            it.showDesc = showDesc
            it.director = director
            it.inSeries = inSeries
            it.isEpisodes = isEpisodes
            it.isEpisodesEnd = isEpisodesEnd
            it.showImg = showImg
            it.postYear = postYear
            it.channelId = channelId
            it.hot = hot
            it.voteUp = voteUp
            it.commentCount = commentCount
            it.shareCount = shareCount
            it.favoriteCount = favoriteCount
            it.rating = rating
            it.addDate = addDate
            it.showTypeName = showTypeName
            it.channelName = channelName
            it.regionName = regionName
            it.shareForced = shareForced
            it.playSources = playSources
            it.playLangs = playLangs
            it.dbUpdateMs = dbUpdateMs
            it.episodesUpdateRemark = episodesUpdateRemark
            it.episodesUpdateDesc = episodesUpdateDesc
            it.episodesTxt = episodesTxt
            it.clientHistoryTs = clientHistoryTs
            // Only when deep is true does plays get a fresh list of per-episode copies. When it is
            // false, the copy keeps its own empty default list rather than sharing this one.
            if (deep) {
                it.plays = arrayListOf()
                // Inside this lambda, it still refers to the new Series, because the element is
                // named episode. Its plays was set to a non-null list just above, so the !! holds.
                plays?.forEach { episode ->
                    it.plays!!.add(episode.deepCopy())
                }
            }
        }



    }

    /**
     * Two Series are equal only when they have the same concrete class and the same showIdCode,
     * whatever their other fields hold.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Series

        if (showIdCode != other.showIdCode) return false

        return true
    }

    /**
     * This hashes only showIdCode, which keeps it consistent with equals for use in sets and map
     * keys.
     */
    override fun hashCode(): Int {
        return showIdCode.hashCode()
    }

    /**
     * This reads fields in exactly the order writeToParcel writes them, so adding or moving a
     * field means changing both in step.
     */
    constructor(parcel: Parcel) : this() {
        status = parcel.readInt()
        regionId = parcel.readInt()
        playResolutions = parcel.createStringArrayList()
        showTypeId = parcel.readInt()
        voteDown = parcel.readInt()
        // A null string written to the parcel comes back here as "". For example, a null actors
        // value becomes "" after a round trip.
        actors = parcel.readString() ?: ""
        showTitle = parcel.readString() ?: ""
        showIdCode = parcel.readString() ?: ""
        shareTxt= parcel.readString() ?: ""
        shareUrl= parcel.readString() ?: ""
        showDesc= parcel.readString() ?: ""
        director= parcel.readString() ?: ""
        inSeries = parcel.readInt()
        isEpisodes = parcel.readInt()
        isEpisodesEnd = parcel.readInt()
        showImg = parcel.readString() ?: ""
        postYear = parcel.readInt()
        channelId = parcel.readInt()
        hot = parcel.readInt()
        voteUp = parcel.readInt()
        commentCount = parcel.readInt()
        shareCount = parcel.readInt()
        favoriteCount = parcel.readInt()
        rating = parcel.readInt()
        addDate = parcel.readLong()
        showTypeName = parcel.readString() ?: ""
        channelName = parcel.readString() ?: ""
        regionName = parcel.readString() ?: ""
        shareForced = parcel.readInt()
        // This uses the element creators of PlaySource, FilterLang and Episode. A list written as
        // null comes back as null.
        playSources = parcel.createTypedArrayList(PlaySource)
        playLangs = parcel.createTypedArrayList(FilterLang)
        plays = parcel.createTypedArrayList(Episode.CREATOR)

        // The db_ strings travel with the parcel, so the receiver can save the row without calling
        // serialize() again.
        db_resolutions = parcel.readString() ?: ""
        db_playsource = parcel.readString() ?: ""
        db_playlangs = parcel.readString() ?: ""
        dbUpdateMs = parcel.readLong()

        reserve1 = parcel.readString() ?: ""
        reserve2 = parcel.readString() ?: ""
        reserve3 = parcel.readString() ?: ""
        reserve4 = parcel.readString() ?: ""
        reserve5 = parcel.readString() ?: ""

        episodesUpdateRemark = parcel.readString() ?: ""
        episodesUpdateDesc = parcel.readString() ?: ""
        episodesTxt = parcel.readString() ?: ""

        // This last field is a long, matching the final writeLong.
        clientHistoryTs = parcel.readLong()
    }

    /**
     * This is a shorthand that always copies the episodes as well.
     */
    fun deepCopy():Series{
        return deepCopy(true)
    }

    /**
     * This builds a Series from explicit values. The db_ strings, dbUpdateMs and the reserve
     * fields stay at their defaults, so call serialize() before saving.
     */
    constructor(
        status: Int,
        regionId: Int,
        playResolutions: List<String>,
        showTypeId: Int,
        voteDown: Int,
        actors: String,
        showTitle: String,
        showIdCode: String,
        shareTxt: String,
        shareUrl: String,
        showDesc: String,
        director: String,
        inSeries: Int,
        showImg: String,
        postYear: Int,
        channelId: Int,
        hot: Int,
        voteUp: Int,
        commentCount: Int,
        shareCount: Int,
        favoriteCount: Int,
        rating: Int,
        addDate: Long,
        showTypeName: String,
        channelName: String,
        regionName: String,
        shareForced: Int,
        playSources: List<PlaySource>,
        playLangs: List<FilterLang>,
        plays: ArrayList<Episode>
    ) : this() {
        this.status = status
        this.regionId = regionId
        this.playResolutions = playResolutions
        this.showTypeId = showTypeId
        this.voteDown = voteDown
        this.actors = actors
        this.showTitle = showTitle
        this.showIdCode = showIdCode
        this.shareTxt= shareTxt
        this.shareUrl= shareUrl
        this.showDesc= showDesc
        this.director= director
        this.inSeries = inSeries
        // isEpisodes, isEpisodesEnd and clientHistoryTs are not parameters, so these lines read
        // the properties themselves, and those three fields keep their initial zeros.
        this.isEpisodes = isEpisodes
        this.isEpisodesEnd = isEpisodesEnd
        this.showImg = showImg
        this.postYear = postYear
        this.channelId = channelId
        this.hot = hot
        this.voteUp = voteUp
        this.commentCount = commentCount
        this.shareCount = shareCount
        this.favoriteCount = favoriteCount
        this.rating = rating
        this.addDate = addDate
        this.showTypeName = showTypeName
        this.channelName = channelName
        this.regionName = regionName
        this.shareForced = shareForced
        this.playSources = playSources
        this.playLangs = playLangs
        this.plays = plays
        this.clientHistoryTs = clientHistoryTs
    }

    /**
     * The order of writes here is the order the Parcel constructor reads in. A type mismatch at
     * any position shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(status)
        parcel.writeInt(regionId)
        parcel.writeStringList(playResolutions)
        parcel.writeInt(showTypeId)
        parcel.writeInt(voteDown)
        parcel.writeString(actors)
        parcel.writeString(showTitle)
        parcel.writeString(showIdCode)
        parcel.writeString(shareTxt)
        parcel.writeString(shareUrl)
        parcel.writeString(showDesc)
        parcel.writeString(director)
        parcel.writeInt(inSeries)
        parcel.writeInt(isEpisodes)
        parcel.writeInt(isEpisodesEnd)
        parcel.writeString(showImg)
        parcel.writeInt(postYear)
        parcel.writeInt(channelId)
        parcel.writeInt(hot)
        parcel.writeInt(voteUp)
        parcel.writeInt(commentCount)
        parcel.writeInt(shareCount)
        parcel.writeInt(favoriteCount)
        parcel.writeInt(rating)
        parcel.writeLong(addDate)
        parcel.writeString(showTypeName)
        parcel.writeString(channelName)
        parcel.writeString(regionName)
        parcel.writeInt(shareForced)
        // Typed lists write only the element data without class names, which is why the reader
        // must supply each element type's creator.
        parcel.writeTypedList(playSources)
        parcel.writeTypedList(playLangs)
        parcel.writeTypedList(plays)

        parcel.writeString(db_resolutions)
        parcel.writeString(db_playsource)
        parcel.writeString(db_playlangs)
        parcel.writeLong(dbUpdateMs)

        parcel.writeString(reserve1)
        parcel.writeString(reserve2)
        parcel.writeString(reserve3)
        parcel.writeString(reserve4)
        parcel.writeString(reserve5)

        parcel.writeString(episodesUpdateRemark)
        parcel.writeString(episodesUpdateDesc)
        parcel.writeString(episodesTxt)

        // This must stay the last write, matching the final read in the Parcel constructor.
        parcel.writeLong(clientHistoryTs)
    }


    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

}
