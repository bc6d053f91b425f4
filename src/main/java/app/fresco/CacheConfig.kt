/*
 * Shares a volatile init flag and a bitmap cache size of a quarter of the max heap.
 */
package app.fresco

object CacheConfig {
    @Volatile
    @JvmField
    var initialized = false

    @JvmField
    val bitmapCacheSize: Int = Runtime.getRuntime().maxMemory().toInt() / 4
}
