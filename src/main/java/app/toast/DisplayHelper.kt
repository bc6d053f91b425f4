/*
 * Converts dp and sp to pixels and measures the system navigation bar. getNavBarHeight first asks
 * hasNavigationBar, which checks vendor-specific settings and then compares the display's real
 * size with its app-visible size. If a bar is present, it returns the framework
 * navigation_bar_height dimension, falling back to real display height minus
 * getScreenHeightWithNavBar. readSysProp runs getprop for the MIUI check.
 */
package app.toast

import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Display
import android.view.WindowManager
import com.tencent.mars.xlog.Log
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object DisplayHelper {

    /**
     * Read once from system resources when the object initializes; dpToPx(dp) uses this rather
     * than any context's density.
     */
    val density: Float = Resources.getSystem().displayMetrics.density

    fun dpToPx(context: Context, dp: Int): Int {
        val d = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28 px.
        return (dp * d + 0.5).toInt()
    }

    @JvmStatic
    fun dpToPx(dp: Int): Int {
        return (dp * density + 0.5f).toInt()
    }

    fun dp2px(dp: Int): Int = dpToPx(dp)

    /** Status bar height in px. */
    fun c(context: Context?): Int =
        context?.let { NavigationBarUtil.getStatusBarHeight(it) } ?: 0

    /**
     * Returns 0 whenever hasNavigationBar reports no bar.
     */
    fun getNavBarHeight(context: Context): Int {
        val hasNavigationBar: Boolean = hasNavigationBar(context)
        Log.i("DisplayHelper", "device has navigation bar : $hasNavigationBar")

        if (!hasNavigationBar) {
            return 0
        }

        val resourceNavHeight: Int =
            getNavBarHeightResource(context) // get navigation bar height from resource
        // The fallback below runs only for a negative result, which getNavBarHeightResource
        // returns as -1 when the dimension identifier is missing.
        if (resourceNavHeight >= 0)
            return resourceNavHeight

        val realSize = IntArray(2)
        val display: WindowManager =
            context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val defaultDisplay: Display = display.defaultDisplay
        val displayMetrics = DisplayMetrics()
        defaultDisplay.getMetrics(displayMetrics)
        var displayWidth = displayMetrics.widthPixels
        var displayHeight = displayMetrics.heightPixels

        // Each reflective attempt overwrites the metrics-based size only if it succeeds; failures
        // are swallowed, so the earlier values remain.
        try {
            val mGetRawW = Display::class.java!!.getMethod("getRawWidth")
            displayWidth = mGetRawW.invoke(defaultDisplay) as Int
            val mGetRawH = Display::class.java!!.getMethod("getRawHeight")
            displayHeight = mGetRawH.invoke(defaultDisplay) as Int
        } catch (e: Exception) {
        }
        // includes window decorations (statusbar bar/menu bar)
        try {
            // When available, the getRealSize result takes precedence over the raw width and
            // height read above.
            val point = Point()
            defaultDisplay.getRealSize(point)
            val mGetRealSize =
                Display::class.java!!.getMethod("getRealSize", Point::class.java)
            mGetRealSize.invoke(defaultDisplay, point)
            displayWidth = point.x
            displayHeight = point.y
        } catch (e: Exception) {
        }

        realSize[0] = displayWidth
        realSize[1] = displayHeight

        // The bar height is taken as the full real height minus the visible height from
        // getScreenHeightWithNavBar.
        return realSize[1] - getScreenHeightWithNavBar(context)
    }

    /**
     * Returns -1 when the framework has no navigation_bar_height dimension, so callers can tell a
     * missing dimension from a zero height.
     */
    fun getNavBarHeightResource(context: Context): Int {
        val identifier: Int =
            context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (identifier > 0)
            context.resources.getDimensionPixelSize(identifier)
        else
            -1
    }

    fun getScreenHeightWithNavBar(context: Context): Int {
        val rom = Build.MANUFACTURER.lowercase()
        // On Xiaomi devices with force_fsg_nav_bar set, the resource bar height is added to
        // heightPixels.
        if ("xiaomi" == rom) {
            val isForceFsgNavBarOn: Int =
                Settings.Global.getInt(context.contentResolver, "force_fsg_nav_bar", 0)
            if (isForceFsgNavBarOn != 0)
                return context.resources.displayMetrics.heightPixels + getNavBarHeightResource(context)
        }

        return context.resources.displayMetrics.heightPixels
    }

    /**
     * Uses scaledDensity so the user's font scale applies, rounded to the nearest pixel as in
     * dpToPx.
     */
    fun spToPx(context: Context, sp: Int) = (
            context.resources.displayMetrics.scaledDensity * sp + 0.5
            ).toInt()

    /**
     * 判断设备是否存在导航栏
     */
    private fun hasNavigationBar(context: Context): Boolean {
        val resources: Resources = context.resources
        val identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        // A zero or missing bar dimension means no navigation bar and skips all vendor checks.
        val navigationBarHeight = if (identifier > 0) resources.getDimensionPixelSize(identifier) else 0

        return if (navigationBarHeight != 0) {
            // Huawei devices with navigationbar_is_min set report no bar; the setting defaults to
            // 0 when absent.
            if (Build.MANUFACTURER.contains("HUAWEI") &&
                Settings.Global.getInt(context.contentResolver, "navigationbar_is_min", 0) != 0
            ) {
                false
            } else {
                // A non-empty MIUI version property marks a MIUI build, where force_fsg_nav_bar
                // turns the bar off.
                val rom = readSysProp("ro.miui.ui.version.name")

                if (!TextUtils.isEmpty(rom) && Settings.Global.getInt(
                        context.contentResolver,
                        "force_fsg_nav_bar",
                        0
                    ) != 0
                ) {
                    false
                } else if ((Build.MANUFACTURER.contains("VIVO") || Build.MANUFACTURER.contains("vivo")) &&
                    Settings.Secure.getInt(
                        context.contentResolver,
                        "navigation_gesture_on",
                        0
                    ) != 0
                ) {
                    false
                } else {
                    // Fallback check: compare the real metrics, which include the bar, with the
                    // app metrics, which exclude it.
                    val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                    val display = wm.defaultDisplay
                    val dm = DisplayMetrics()

                    //给的是实际显示的大小，包括虚拟键的大小（当虚拟键显示的时候）
                    display.getRealMetrics(dm)
                    val rHeight = dm.heightPixels
                    val rWidth = dm.widthPixels

                    //得到显示的高度和宽度
                    display.getMetrics(dm)
                    val height = dm.heightPixels
                    val width = dm.widthPixels

                    // The bar is assumed to lie on the height axis in portrait and on the width
                    // axis in landscape.
                    if (height > width) {
                        var navigationHeight = 0
                        val resourceId = resources.getIdentifier(
                            "navigation_bar_height",
                            "dimen", "android"
                        )
                        if (resourceId > 0) {
                            navigationHeight = resources.getDimensionPixelSize(resourceId)
                        }
                        // If the visible height plus a bar exceeds the real height, the gap is
                        // smaller than a bar: with real 2400, visible 2280 and bar 126, 2406 >
                        // 2400 returns false; with bar 120, 2400 is not greater, and the final
                        // check returns true.
                        if (height + navigationHeight > rHeight) {
                            return false
                        }
                    } else {
                        var navigationHeight = 0
                        val resourceId = resources.getIdentifier(
                            "navigation_bar_height",
                            "dimen", "android"
                        )
                        if (resourceId > 0) {
                            navigationHeight = resources.getDimensionPixelSize(resourceId)
                        }
                        if (width + navigationHeight > rWidth) {
                            return false
                        }
                    }

                    // Any positive gap between real and visible size on either axis counts as a
                    // visible bar.
                    if (rWidth - width > 0 || rHeight - height > 0) {
                        true
                    } else {
                        false
                    }
                }
            }
        } else {
            false
        }
    }

    /**
     * Returns the first output line of the property, or null when the command or read fails;
     * errors are logged, not thrown.
     */
    private fun readSysProp(propName: String?): String? { //系统属性值
        var line: String? = null
        var input: BufferedReader? = null
        try {
            // Runs the getprop shell command with the name appended, e.g. getprop
            // ro.miui.ui.version.name.
            val p = Runtime.getRuntime().exec("getprop $propName")

            input = BufferedReader(InputStreamReader(p.inputStream), 1024)
            line = input.readLine()
            input.close()
        } catch (ex: Exception) {
            Log.e("RomUtils--->", "Unable to read sysprop $propName", ex)
        } finally {
            // The close in finally also covers the path where readLine threw before the close
            // inside the try.
            if (input != null) {
                try {
                    input.close()
                } catch (e: IOException) {
                    Log.e("RomUtils--->", "Exception while closing InputStream", e)
                }

            }
        }
        return line
    }


}

/** This many dp in px. */
val Int.dpToPx: Int
    get() = DisplayHelper.dpToPx(this)
