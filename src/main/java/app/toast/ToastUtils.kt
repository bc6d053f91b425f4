/*
 * Shows toasts from any thread. Each function checks whether the caller is on the main looper and,
 * if not, posts the work to one shared main-looper handler instead of showing it directly.
 * showToast resolves the string resource on the calling thread before posting a ToastTask, while
 * showViewToast posts a ToastRunnable carrying the view and its placement.
 */
package app.toast

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import app.calendar2.ToastTask
import app.framework.Framework

val mainHandler = Handler(Looper.getMainLooper())

fun showToast(
    @StringRes stringId: Int,
) {
    val string = Framework.contextGetter().resources.getString(stringId)
    if (Looper.myLooper() != Looper.getMainLooper()) {
        mainHandler.post(ToastTask(string, Toast.LENGTH_SHORT))
    } else {
        Toast.makeText(Framework.contextGetter(), string, Toast.LENGTH_SHORT)
            .show()
    }
}

fun showViewToast(
    view: View,
    gravity: Int,
    xOffset: Int,
    yOffset: Int,
    duration: Int,
) {
    if (Looper.myLooper() != Looper.getMainLooper()) {
        mainHandler.post(ToastRunnable(view, gravity, xOffset, yOffset, duration))
    } else {
        val toast = Toast(Framework.contextGetter())
        toast.setGravity(gravity, xOffset, yOffset)
        toast.setView(view)
        toast.setDuration(duration)
        toast.show()
    }
}
