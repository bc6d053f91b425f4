/*
 * Parses a Story JSON object with a plain Gson. When trendType is 1, the content string is parsed
 * a second time as JSON into a CommentStory stored in story. Any other or missing trendType keeps
 * the first parse as it is.
 */
package com.selrevik.video.bean.netapi.response

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.selrevik.video.bean.parcel.CommentStory
import com.selrevik.video.bean.parcel.Story

import java.lang.reflect.Type

class StoryDeserializer : JsonDeserializer<Story> {
    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, type: Type?, context: JsonDeserializationContext?): Story {
        // A new Gson without this adapter, so this parse cannot loop back into this deserializer.
        val story = Gson().fromJson(json, Story::class.java)
        val asJsonObject = json.asJsonObject
        if (asJsonObject.has("trendType")) {
            val messageType = asJsonObject["trendType"].asInt
            if (messageType == 1) {
                val content = asJsonObject["content"].asString
                // Empty content skips the second parse and leaves story as the first parse set it.
                val contentStr = if (content.isNotEmpty()) content else null
                if (null != contentStr) {
                    story.story = Gson().fromJson(contentStr, CommentStory::class.java)
                }
            }
        }
        return story
    }
}
