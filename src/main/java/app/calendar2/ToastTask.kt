package app.calendar2

import android.widget.Toast
import app.framework.Framework

/** Shows a plain text toast when run; posted to the main looper by showToast. */
class ToastTask(private val text: String, private val duration: Int) : Runnable {
    override fun run() {
        Toast.makeText(Framework.contextGetter(), text, duration).show()
    }
}
