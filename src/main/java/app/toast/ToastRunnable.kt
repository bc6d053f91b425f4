/*
 * Shows a toast holding the given view at the given gravity, offsets and duration, using the
 * framework context fetched when run. showViewToast posts it to the main looper.
 */
package app.toast

import android.view.View
import android.widget.Toast
import app.framework.Framework

class ToastRunnable(
    private val view: View,
    private val gravity: Int,
    private val xOffset: Int,
    private val yOffset: Int,
    private val duration: Int,
) : Runnable {
    override fun run() {
        val context = Framework.contextGetter()
        val toast = Toast(context)
        toast.setGravity(gravity, xOffset, yOffset)
        toast.setView(view)
        toast.setDuration(duration)
        toast.show()
    }
}
