/*
 * Base for image targets that start on the main thread and expose their request.
 */
package image

import androidx.annotation.MainThread
import coil.request.ImageRequest

internal abstract class ImageTarget {

  @MainThread
  abstract fun start()

  abstract fun getRequest(): ImageRequest
}
