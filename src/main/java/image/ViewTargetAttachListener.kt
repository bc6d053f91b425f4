package image

import android.graphics.Bitmap
import android.view.View
import androidx.annotation.MainThread
import androidx.collection.SimpleArrayMap
import coil.memory.ViewTargetRequestDelegate

internal class ViewTargetAttachListener : View.OnAttachStateChangeListener {

  var delegate: ViewTargetRequestDelegate? = null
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
       it.a.a(it.b)
    }
  }

  @MainThread
  override fun onViewDetachedFromWindow(v: View) {
    // A detach before any attach also clears the flag, so the next attach restarts the request.
    isFirstAttach = false
    delegate?.a()

  }
}
