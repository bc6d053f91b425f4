package image

import android.graphics.Bitmap
import android.view.View
import androidx.annotation.MainThread
import androidx.collection.SimpleArrayMap
import coil.ImageLoader
import coil.request.Disposable
import coil.request.ImageRequest

internal class ViewTargetAttachListener : View.OnAttachStateChangeListener {

  // The view's request and the loader that runs it (Coil keeps its own delegate internal)
  var delegate: Pair<ImageLoader, ImageRequest>? = null
  var disposable: Disposable? = null
 var restarted = false
  var isFirstAttach = true
  val  bitmapCache = SimpleArrayMap<Any,Bitmap>()

  @MainThread
  override fun onViewAttachedToWindow(v: View) {
    // Skip the first attach.
    if (isFirstAttach) {
      isFirstAttach = false
      return
    }

    // Run the current request again.
    delegate?.let {
      // Records that a re-attach re-ran the request; nothing here resets it.
      restarted = true
       disposable = it.first.enqueue(it.second)
    }
  }

  @MainThread
  override fun onViewDetachedFromWindow(v: View) {
    // A detach before any attach also clears the flag, so the next attach restarts the request.
    isFirstAttach = false
    disposable?.dispose()

  }
}
