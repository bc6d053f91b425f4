/*
 * Holds a user as the server describes one, and passes it between components as a Parcelable with
 * fourteen fields in a fixed order. Identity is userId alone: equals and hashCode use nothing
 * else. diffCallback therefore has to list the fields a row shows, and copy() builds a new
 * instance field by field. sexText turns the sex code into a localised label through
 * Framework.context, so reading it needs that context to be set up.
 */
package com.selrevik.video.bean.parcel

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import app.framework.Framework
import com.selrevik.video.awesome.R

/**
 * A user as the server describes one. Identity is userId alone.
 */
class User() : Parcelable {
    var userId: Int = 0
    var nick: String = ""
    var avatar: String? = null
    // 0 = secret, 1 = male, 2 = female
    var sex: Int = 0
    // Birth date in ms
    var birth: Long = 0
    var signature: String? = null
    var region: Region? = null
    var area: String? = null
    var medalList: List<Medal>? = null
    var level: Int = 0
    var coin: Int = 0
    var followers: Int = 0
    var following: Int = 0
    // 0 = not followed, 1 = followed, 2 = follows me, 3 = mutual
    var followState: Int = 0

    /**
     * Sets only the identity and display fields; every other field keeps its default, such as 0 or
     * null. copy() builds on this constructor.
     */
    constructor(userId: Int, nick: String, avatar: String?) : this() {
        this.userId = userId
        this.nick = nick
        this.avatar = avatar
    }

    /**
     * Reads back every field in the exact order writeToParcel writes them; a field inserted on
     * only one side shifts every later read. A null nick comes back as an empty string, keeping
     * nick non-null.
     */
    constructor(parcel: Parcel) : this() {
        userId = parcel.readInt()
        nick = parcel.readString() ?: ""
        avatar = parcel.readString()
        sex = parcel.readInt()
        birth = parcel.readLong()
        signature = parcel.readString()
        region = parcel.readParcelable(Region::class.java.classLoader)
        area = parcel.readString()
        // A null medal list is written as length -1 and read back here as null, not as an empty
        // list.
        medalList = parcel.createTypedArrayList(Medal.CREATOR)
        level = parcel.readInt()
        coin = parcel.readInt()
        followers = parcel.readInt()
        following = parcel.readInt()
        followState = parcel.readInt()
    }

    /**
     * The sex as the profile shows it.
     */
    val sexText: String
        get() = Framework.context.getString(
            when (sex) {
                // Any code other than 1 or 2 falls to sex_secret, so, for example, sex 3 or -1
                // shows as secret.
                1 -> R.string.male
                2 -> R.string.female
                else -> R.string.sex_secret
            }
        )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(userId)
        parcel.writeString(nick)
        parcel.writeString(avatar)
        parcel.writeInt(sex)
        parcel.writeLong(birth)
        parcel.writeString(signature)
        // A null region is written as a null marker, and readParcelable returns null for it on the
        // other side.
        parcel.writeParcelable(region, flags)
        parcel.writeString(area)
        parcel.writeTypedList(medalList)
        parcel.writeInt(level)
        parcel.writeInt(coin)
        parcel.writeInt(followers)
        parcel.writeInt(following)
        parcel.writeInt(followState)
    }

    override fun describeContents(): Int = 0

    /**
     * Only userId is compared, so two snapshots of the same user with different nicks or follow
     * states are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        return userId == (other as User).userId
    }

    /**
     * Consistent with equals: the id itself is the hash, so user 42 hashes to 42.
     */
    override fun hashCode(): Int = userId

    /**
     * Only the id and nick appear in the string, whatever the other fields hold.
     */
    override fun toString(): String = "User(userId=$userId, nick='$nick')"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<User> = object : Parcelable.Creator<User> {
            override fun createFromParcel(source: Parcel): User = User(source)
            override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
        }

        @JvmField
        val diffCallback = object : DiffUtil.ItemCallback<User>() {
            override fun areItemsTheSame(oldItem: User, newItem: User) = oldItem.userId == newItem.userId

            // equals would always say true for the same userId, so the fields a row shows are
            // compared one by one to decide whether to redraw it.
            override fun areContentsTheSame(oldItem: User, newItem: User) =
                oldItem.nick == newItem.nick && oldItem.avatar == newItem.avatar &&
                    oldItem.followState == newItem.followState && oldItem.medalList == newItem.medalList
        }
    }
}

/**
 * A field by field copy (a new instance, so flows see a change).
 */
fun User.copy(): User {
    // Inside apply, this refers to the new User, so the original is kept in source to read its
    // fields.
    val source = this
    return User(userId, nick, avatar).apply {
        sex = source.sex
        birth = source.birth
        signature = source.signature
        // The region object and the medal list are assigned by reference, so the copy and the
        // original share those objects.
        region = source.region
        area = source.area
        medalList = source.medalList
        level = source.level
        coin = source.coin
        followers = source.followers
        following = source.following
        followState = source.followState
    }
}
