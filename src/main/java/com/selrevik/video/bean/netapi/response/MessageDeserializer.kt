/*
 * Turns a Message JSON object into a Message whose message field holds a typed payload chosen by
 * msgType. The object is first parsed as a plain Message. For comment, comment-like and medal
 * types, the content string is then parsed again as JSON into CommentMessage or MedalMessage.
 * Follow types get a null payload, and any other or missing msgType keeps the first parse.
 */
package com.selrevik.video.bean.netapi.response

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.selrevik.video.bean.parcel.CommentMessage
import com.selrevik.video.bean.parcel.MedalMessage
import com.selrevik.video.bean.parcel.Message
import com.selrevik.video.bean.parcel.MessageType

import java.lang.reflect.Type

class MessageDeserializer : JsonDeserializer<Message> {
    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, type: Type?, context: JsonDeserializationContext?): Message {
        // A fresh Gson has no adapter for Message, so this parse does not call back into this
        // deserializer.
        val message = Gson().fromJson(json, Message::class.java)
        val asJsonObject = json.asJsonObject
        if (asJsonObject.has("msgType")) {
            val messageType = asJsonObject["msgType"].asInt
            if (messageType == MessageType.COMMENT.type || messageType == MessageType.COMMENT_LIKE.type) {
                val content = asJsonObject["content"].asString
                // Empty content leaves message as the first parse set it. Only non-empty text is
                // parsed again; for example, a content string that holds a JSON object becomes a
                // CommentMessage.
                val contentStr = if (content.isNotEmpty()) content else null
                if (null != contentStr) {
                    message.message = Gson().fromJson(contentStr, CommentMessage::class.java)
                }
            } else if (messageType == MessageType.FOLLOW.type) {
                // Follow messages carry no payload, so anything the first parse put here is
                // cleared.
                message.message = null
            } else if (messageType == MessageType.MEDAL.type) {
                val content = asJsonObject["content"].asString
                val contentStr = if (content.isNotEmpty()) content else null
                if (null != contentStr) {
                    message.message = Gson().fromJson(contentStr, MedalMessage::class.java)
                }
            }
        }
        return message
    }
}
