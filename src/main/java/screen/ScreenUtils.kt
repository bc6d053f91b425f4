package screen

import android.content.res.Resources

/** Screen size in px, read from the system display metrics. */
object ScreenUtils {

    @JvmStatic
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

    fun screenWidth(): Int = getScreenWidth()

    fun screenHeight(): Int = getScreenHeight()
}
