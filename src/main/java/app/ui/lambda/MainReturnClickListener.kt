/*
 * Calls shareSeries(false) on the clicked view's context, which must be a MainActivity.
 */
package app.ui.lambda

import android.view.View
import com.selrevik.video.activity.MainActivity

object MainReturnClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        val mainActivity = view.context as MainActivity
        mainActivity.shareSeries(false)
    }
}
