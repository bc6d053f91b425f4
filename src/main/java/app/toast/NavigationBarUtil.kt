package app.toast

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View

/** Status and navigation bar helpers. */
object NavigationBarUtil {

    /** Lets the content draw behind a transparent navigation bar. */
    fun setupTransparentNav(activity: Activity) {
        val window = activity.window
        window.navigationBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
    }

    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
