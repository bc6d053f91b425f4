package com.selrevik.video.util.video

import java.text.NumberFormat
import java.util.Locale

/** Formats shared by the player event loggers. */
object AnalyticsEventLogger {
    /** Seconds with two decimals, e.g. 2.5 -> "2.50". */
    @JvmField
    val TIME_FORMAT: NumberFormat = NumberFormat.getInstance(Locale.US).apply {
        minimumFractionDigits = 2
        maximumFractionDigits = 2
        isGroupingUsed = false
    }
}
