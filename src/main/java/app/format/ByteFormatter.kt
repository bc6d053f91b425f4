package app.format

import android.text.format.DateUtils
import java.util.Locale

/** Sizes, speeds and times as the lists show them. */
object ByteFormatter {

    private val units = arrayOf("B", "KB", "MB", "GB", "TB")

    /** 1536 gives "1.5 KB"; whole bytes have no decimals. */
    fun formatSize(bytes: Long): String {
        if (bytes < 1024) return "${bytes.coerceAtLeast(0)} B"
        var value = bytes.toDouble()
        var unit = 0
        while (value >= 1024 && unit < units.lastIndex) {
            value /= 1024
            unit++
        }
        return String.format(Locale.US, "%.1f %s", value, units[unit])
    }

    fun sizeString(bytes: Long): String = formatSize(bytes)

    /** Bytes per second as "1.5 MB/s". */
    fun formatSpeed(bytesPerSecond: Long): String = formatSize(bytesPerSecond) + "/s"

    /**
     * A creation time relative to now ("5 minutes ago"); older than a week as a date. Times in
     * seconds are taken as such.
     */
    fun formatTime(time: Long): String {
        val millis = if (time in 1 until 100_000_000_000L) time * 1000 else time
        val now = System.currentTimeMillis()
        return if (now - millis < DateUtils.MINUTE_IN_MILLIS) {
            DateUtils.getRelativeTimeSpanString(millis, now, DateUtils.SECOND_IN_MILLIS).toString()
        } else if (now - millis < DateUtils.WEEK_IN_MILLIS) {
            DateUtils.getRelativeTimeSpanString(millis, now, DateUtils.MINUTE_IN_MILLIS).toString()
        } else {
            java.text.SimpleDateFormat("yyyy-MM-dd", Locale.US).format(java.util.Date(millis))
        }
    }
}
