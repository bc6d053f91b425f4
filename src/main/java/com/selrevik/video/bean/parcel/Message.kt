/*
 * A message to the session user, carrying the raw JSON content alongside the parsed message
 * object. The parsed object is parcelled only when it implements Parcelable. Equality and hashCode
 * rest on id, msgType, createTime and content, leaving out user and message. diffCallback
 * therefore adds the parsed message to its content check itself.
 */
package com.selrevik.video.bean.parcel

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil

/**
 * A message to the session user. content is JSON text that MessageDeserializer turns into
 * message (CommentMessage or MedalMessage, by msgType; see MessageType).
 */
class Message() : Parcelable {
    var id: Long = 0
    var msgType: Int = 0
    var user: User? = null
    var content: String? = null
    var message: Any? = null
    var createTime: Long = 0

    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        msgType = parcel.readInt()
        user = parcel.readParcelable(User::class.java.classLoader)
        content = parcel.readString()
        // The parsed payload is read with this class's class loader; it comes back null whenever
        // null was written.
        message = parcel.readParcelable(Message::class.java.classLoader)
        createTime = parcel.readLong()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(msgType)
        parcel.writeParcelable(user, flags)
        parcel.writeString(content)
        // A message that is not Parcelable is written as null, so after unparcelling only content
        // still holds it and it must be parsed again.
        parcel.writeParcelable(message as? Parcelable, flags)
        parcel.writeLong(createTime)
    }

    override fun describeContents(): Int = 0

    /**
     * user and message take no part in equality, so two messages with the same id, type, time and
     * content are equal even if their senders differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Message
        return id == other.id && msgType == other.msgType && createTime == other.createTime && content == other.content
    }

    /**
     * Uses only fields that equals also compares, which keeps equal messages at equal hashes; for
     * example, id 5 and createTime 100 give the Long 255, whose hash is 255.
     */
    override fun hashCode(): Int = (id * 31 + createTime).hashCode()

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Message> = object : Parcelable.Creator<Message> {
            override fun createFromParcel(source: Parcel): Message = Message(source)
            override fun newArray(size: Int): Array<Message?> = arrayOfNulls(size)
        }

        @JvmField
        val diffCallback = object : DiffUtil.ItemCallback<Message>() {
            override fun areItemsTheSame(oldItem: Message, newItem: Message) = oldItem.id == newItem.id
            // Data class style equality alone would ignore the parsed payload, so message is
            // compared here as well.
            override fun areContentsTheSame(oldItem: Message, newItem: Message) =
                oldItem == newItem && oldItem.message == newItem.message
        }
    }
}
