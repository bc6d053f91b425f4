package storage

import app.storage.KeyValueStore
import app.storage.KeyValueStoreRegistry
import app.storage.VideoRecord
import com.google.gson.Gson

/**
 * Saved play positions: the JSON of a [VideoRecord] under the player's play key (show id plus
 * source, language and resolution indices).
 */
object VideoRecordStore {
    val store: KeyValueStore by lazy { KeyValueStoreRegistry.openStore("video-record") }

    /** null when nothing is stored or the stored text is not a record. */
    fun getRecord(key: String): VideoRecord? {
        val json = store.getString(key)
        if (json.isNullOrEmpty()) return null
        return runCatching { Gson().fromJson(json, VideoRecord::class.java) }.getOrNull()
    }

    fun removeRecord(key: String) {
        store.remove(key)
    }
}
