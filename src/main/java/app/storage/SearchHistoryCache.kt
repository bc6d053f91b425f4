package app.storage

import java.util.LinkedList
import json.JsonUtils

object SearchHistoryCache {
    private val store = KeyValueStoreRegistry.openStore("search-history")
    private val lock = Any()
    private val history = LinkedList<String>()
    @Volatile
    private var loaded = false

    /**
     * Loads only once, so later calls keep the first list even if the stored value changes.
     */
    fun loadHistory() {
        if (loaded) return
        synchronized(lock) {
            if (loaded) return
            val cached = JsonUtils.parseList(
                store.getString("resource-search-history"),
                String::class.java
            )
            history.clear()
            history.addAll(cached)
            loaded = true
        }
    }
}
