/*
 * Fans the system's memory callbacks out to the image pipeline: pools and caches register through
 * the registry interface, and each trim or low-memory call trims all of them with one trim type. A
 * single instance exists and is reached through instance().
 */
package app.fresco

import android.content.ComponentCallbacks2
import android.content.res.Configuration
import com.facebook.common.memory.MemoryTrimType
import com.facebook.common.memory.MemoryTrimmable
import com.facebook.common.memory.MemoryTrimmableRegistry
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The image pipeline's trim registry, registered as the application's component callbacks: the
 * system's memory warnings trim every pool and cache that registered itself.
 */
class FrescoMemoryCallbacks private constructor() : MemoryTrimmableRegistry, ComponentCallbacks2 {

    /**
     * The copy-on-write set lets registration happen while a trim is iterating, and it ignores
     * duplicate registrations.
     */
    private val trimmables = CopyOnWriteArraySet<MemoryTrimmable>()

    override fun registerMemoryTrimmable(trimmable: MemoryTrimmable) {
        trimmables.add(trimmable)
    }

    override fun unregisterMemoryTrimmable(trimmable: MemoryTrimmable) {
        trimmables.remove(trimmable)
    }

    override fun onTrimMemory(level: Int) {
        // Levels are checked from most to least severe and the first match wins. For example,
        // TRIM_MEMORY_MODERATE (60) is at least BACKGROUND (40), so it counts as background low
        // memory. Levels below RUNNING_LOW trim nothing.
        val type = when {
            level >= ComponentCallbacks2.TRIM_MEMORY_COMPLETE -> MemoryTrimType.OnCloseToDalvikHeapLimit
            level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND -> MemoryTrimType.OnSystemLowMemoryWhileAppInBackground
            level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN -> MemoryTrimType.OnAppBackgrounded
            level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL -> MemoryTrimType.OnSystemMemoryCriticallyLowWhileAppInForeground
            level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW -> MemoryTrimType.OnSystemLowMemoryWhileAppInForeground
            else -> return
        }
        trimmables.forEach { it.trim(type) }
    }

    override fun onLowMemory() {
        trimmables.forEach { it.trim(MemoryTrimType.OnCloseToDalvikHeapLimit) }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {}

    companion object {
        private val instance = FrescoMemoryCallbacks()

        @JvmStatic
        fun instance(): FrescoMemoryCallbacks = instance
    }
}
