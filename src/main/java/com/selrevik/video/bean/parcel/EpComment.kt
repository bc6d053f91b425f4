/*
 * A parcelable episode comment that may nest replies (sons) of the same type. Equality and
 * hashCode use only id, so a comment built as EpComment(id) can stand for a fully loaded one in
 * sets, maps and list searches. update refreshes a held instance from a newer copy without
 * changing its id. For lists, DiffUtil matches rows by id and delegates the content check to
 * EpCommentDiffCallback.compare.
 */
package com.selrevik.video.bean.parcel

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil

/**
 * A comment on an episode. rootId 0 marks a root comment; sons holds the first replies. Identity
 * is id alone (stored report lists are restored as EpComment(id)).
 */
class EpComment() : Parcelable {
    /**
     * The only field used by equals and hashCode; update never changes it, so an instance keeps
     * its identity when refreshed.
     */
    var id: Long = 0
    var rootId: Long = 0
    var parentId: Long = 0
    // Text with <br> for line breaks
    var message: String? = null
    var user: User? = null
    // The user replied to, for replies in a thread
    var atCommentUser: User? = null
    /**
     * Holds replies that were loaded with the comment, while sonCount is a separate number, so the
     * list size need not equal sonCount.
     */
    var sons: List<EpComment>? = null
    var sonCount: Int = 0
    // 1 = liked by the session user, 0 = not
    var like: Int = 0
    var likeCount: Int = 0
    var createTime: Long = 0
    var showIdCode: String? = null
    var playIdCode: String? = null

    /**
     * Builds a bare comment with only id set; by the equals below it is equal to any EpComment
     * with the same id.
     */
    constructor(id: Long) : this() {
        this.id = id
    }

    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        rootId = parcel.readLong()
        parentId = parcel.readLong()
        message = parcel.readString()
        user = parcel.readParcelable(User::class.java.classLoader)
        atCommentUser = parcel.readParcelable(User::class.java.classLoader)
        // Replies are read recursively through this class's own CREATOR, mirroring the nested
        // writeTypedList in writeToParcel.
        sons = parcel.createTypedArrayList(CREATOR)
        sonCount = parcel.readInt()
        like = parcel.readInt()
        likeCount = parcel.readInt()
        createTime = parcel.readLong()
        showIdCode = parcel.readString()
        playIdCode = parcel.readString()
    }

    /**
     * Takes the server state of the same comment (counts, like flag, text, replies).
     */
    fun update(other: EpComment) {
        // Copies every field except id. sons takes the other comment's list object itself, so both
        // instances then share one list.
        rootId = other.rootId
        parentId = other.parentId
        message = other.message
        user = other.user
        atCommentUser = other.atCommentUser
        sons = other.sons
        sonCount = other.sonCount
        like = other.like
        likeCount = other.likeCount
        createTime = other.createTime
        // The two id codes keep their current values when the newer copy has them as null, so they
        // are not lost by an update.
        showIdCode = other.showIdCode ?: showIdCode
        playIdCode = other.playIdCode ?: playIdCode
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(rootId)
        parcel.writeLong(parentId)
        parcel.writeString(message)
        parcel.writeParcelable(user, flags)
        parcel.writeParcelable(atCommentUser, flags)
        // Each reply writes its own sons in turn, so nesting depth follows the data; null sons
        // stays null after reading back.
        parcel.writeTypedList(sons)
        parcel.writeInt(sonCount)
        parcel.writeInt(like)
        parcel.writeInt(likeCount)
        parcel.writeLong(createTime)
        parcel.writeString(showIdCode)
        parcel.writeString(playIdCode)
    }

    override fun describeContents(): Int = 0

    /**
     * Only id is compared, so two copies that differ in text or counts still count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact-class check means an instance of another class, subclass included, is never
        // equal to this one.
        if (javaClass != other?.javaClass) return false
        return id == (other as EpComment).id
    }

    override fun hashCode(): Int = id.hashCode()

    /**
     * Shows only the ids, leaving out message and users.
     */
    override fun toString(): String = "EpComment(id=$id, rootId=$rootId, parentId=$parentId)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EpComment> = object : Parcelable.Creator<EpComment> {
            override fun createFromParcel(source: Parcel): EpComment = EpComment(source)
            override fun newArray(size: Int): Array<EpComment?> = arrayOfNulls(size)
        }

        @JvmField
        val diffCallback = object : DiffUtil.ItemCallback<EpComment>() {
            // Matches the id used by equals, so DiffUtil tracks a comment as the same row across
            // refreshes.
            override fun areItemsTheSame(oldItem: EpComment, newItem: EpComment) = oldItem.id == newItem.id

            // Contents count as unchanged only when EpCommentDiffCallback.compare returns 0; any
            // other result rebinds the row.
            override fun areContentsTheSame(oldItem: EpComment, newItem: EpComment) =
                EpCommentDiffCallback.compare(oldItem, newItem) == 0
        }
    }
}
