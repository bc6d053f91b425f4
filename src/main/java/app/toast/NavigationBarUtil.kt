package app.toast

import android.app.Activity
import android.content.Context
import android.content.res.Resources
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

    /** The activity draws behind a transparent status bar; its colour is set per screen state. */
    fun setup(activity: Activity) {
        val window = activity.window
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }

    /** Dark status bar icons, for a light bar (an expanded white sheet). */
    fun setLightStatusBar(activity: Activity) = setStatusBarIconsDark(activity, true)

    /** Light status bar icons, for a dark or transparent bar over the player. */
    fun setDarkStatusBar(activity: Activity) = setStatusBarIconsDark(activity, false)

    /** Icons back to light after the bar was painted black. */
    fun update(activity: Activity) = setDarkStatusBar(activity)

    private fun setStatusBarIconsDark(activity: Activity, dark: Boolean) {
        val decor = activity.window.decorView
        decor.systemUiVisibility = if (dark) {
            decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    /** Height of the activity's display in px, or of the system display with no activity. */
    fun getScreenHeight(activity: Activity?): Int =
        (activity?.resources ?: Resources.getSystem()).displayMetrics.heightPixels

    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
