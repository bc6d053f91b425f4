/*
 * Keeps the search history in memory. loadHistory fills it once from the JSON list saved under
 * "resource-search-history", and history shows saved entries only after that call.
 */
package app.storage

import java.util.LinkedList
import json.JsonUtils

object SearchHistoryCache {
    val store = KeyValueStoreRegistry.openStore("search-history")
    private val lock = Any()
    val history = LinkedList<String>()
    @Volatile
    private var loaded = false

    fun isLoaded(): Boolean = loaded

    fun loadHistory() {
        if (loaded) return
        synchronized(lock) {
            if (loaded) return
            val cached = JsonUtils.parseList(
                store.getString("resource-search-history"),
                String::class.java
            )
            // Clearing first drops anything added before loading, so the saved list replaces it.
            history.clear()
            history.addAll(cached)
            loaded = true
        }
    }
}
