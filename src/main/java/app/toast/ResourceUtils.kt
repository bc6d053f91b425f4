/*
 * Resolves colors and strings through the context from Framework.contextGetter().
 */
package app.toast

import android.os.Build
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import app.framework.Framework

object ResourceUtils {

    fun getColorCompat(@ColorRes colorRes: Int): Int {
        // API 23+ uses Context.getColor, which applies the context theme; older versions use the
        // deprecated Resources.getColor.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Framework.contextGetter().getColor(colorRes)
        } else {
            Framework.contextGetter().resources.getColor(colorRes)
        }
    }

    fun getStringCompat(@StringRes stringRes: Int): String {
        return Framework.contextGetter().getString(stringRes)
    }

}
