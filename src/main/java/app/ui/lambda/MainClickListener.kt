/*
 * Dispatches main-screen clicks by kind: 0 forwards the click to each of the activity's
 * clickListeners, and any other value calls restorePlayerToMax with 300.
 */
package app.ui.lambda

import android.view.View
import com.selrevik.video.activity.MainActivity

class MainClickListener(
    private val activity: MainActivity,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // The clicked view's parent is hidden inside the loop, so with no listeners it
                // stays visible.
                for (listener in activity.clickListeners) {
                    listener.onClick(v)
                    (v.parent as View).visibility = View.GONE
                }
            }

            else -> {
                activity.restorePlayerToMax(300)
            }
        }
    }
}
