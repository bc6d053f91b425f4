/*
 * Mutable holder for a bitmap cache and an image request, plus a bitmap record with its sampled
 * flag and size.
 */
package image

import android.graphics.Bitmap
import com.facebook.imagepipeline.request.ImageRequest

internal class CacheHolder {

  var memoryCache: BitmapMemoryCache? = null
  var request: ImageRequest? = null
  class CachedImage {
      var bitmap: Bitmap? = null
      var isSampled: Boolean = false
      var size: Int = 0
  }
}
