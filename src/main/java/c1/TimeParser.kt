/*
 * Converts a UPnP time string to whole milliseconds, returning 0 for blank, unimplemented or
 * malformed input.
 */
package c1

/**
 * Reads UPnP time values ("H+:MM:SS" with optional ".fff" or "F0/F1" fraction) as milliseconds.
 */
object TimeParser {
    fun parseTime(value: String?): Int {
        if (value.isNullOrBlank() || value == "NOT_IMPLEMENTED") return 0
        val parts = value.trim().split(":")
        var seconds = 0.0
        for (part in parts) {
            val sec = part.substringBefore('.').toIntOrNull() ?: return 0
            seconds = seconds * 60 + sec
        }
        val fraction = parts.last().substringAfter('.', "")
        if (fraction.isNotEmpty() && fraction.all { it.isDigit() }) {
            seconds += ("0.$fraction").toDouble()
        }
        // For example, "01:02:03.5" gives 3723 seconds plus 0.5, so 3723500; a fraction with a
        // slash is skipped.
        return (seconds * 1000).toLong().toInt()
    }
}
