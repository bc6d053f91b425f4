package image

import android.graphics.Bitmap
import coil.memory.MemoryCache

/**
 * A memory cache for storing loaded [Bitmap]s.
 */
 interface BitmapMemoryCache  {

    /**
     * The caller supplies isSampled and size with each bitmap.
     */
    fun put(key: MemoryCache.Key, bitmap: Bitmap, isSampled: Boolean, size: Int)

    /**
     * Membership is looked up by bitmap, not by key.
     */
    operator fun contains(bitmap: Bitmap): Boolean

}
