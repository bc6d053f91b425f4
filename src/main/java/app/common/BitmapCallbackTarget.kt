/*
 * Adapts a Glide bitmap load to a single callback that receives the bitmap on success and null on
 * failure.
 */
package app.common

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.luck.picture.lib.interfaces.OnCallbackListener

class BitmapCallbackTarget(private val listener: OnCallbackListener<Bitmap?>?) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        listener?.onCall(resource)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        // A failed load is reported as null, the same value a caller would see for a missing
        // bitmap.
        listener?.onCall(null)
    }

    /**
     * This target keeps no reference to the bitmap, so a clear needs no cleanup here.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        // do nothing
    }
}
