package app.common

import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod

/**
 * The movement method that makes the clickable spans of highlightRanges react to taps.
 */
object LinkMovementHelper {
    @JvmStatic
    fun getInstance(): MovementMethod = LinkMovementMethod.getInstance()
}
