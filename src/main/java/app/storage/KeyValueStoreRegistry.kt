/*
 * Starts MMKV on the first request and caches each opened store by name, so later calls with that
 * name get the same wrapper.
 */
package app.storage

import app.config.CachePaths
import com.tencent.mmkv.MMKV
import java.util.concurrent.ConcurrentHashMap

object KeyValueStoreRegistry {
    private val cache = ConcurrentHashMap<String, KeyValueStore>()
    private val lock = Any()
    @Volatile
    private var initialized = false

    /**
     * The second check inside the lock stops a thread that waited on the lock from starting MMKV
     * again.
     */
    fun ensureInitialized() {
        if (initialized) return
        synchronized(lock) {
            if (initialized) return
            MMKV.initialize(CachePaths.dir) { libName -> System.loadLibrary(libName) }
            initialized = true
        }
    }

    /**
     * mode reaches MMKV only when the store is first created. A later call with the same name and
     * another mode gets the cached store.
     */
    fun openStore(name: String, mode: Int = 0): KeyValueStore {
        ensureInitialized()
        val existing = cache[name]
        if (existing != null) return existing
        val store = MmkvKeyValueStore(MMKV.mmkvWithID(name, mode))
        cache[name] = store
        return store
    }
}
