package app.storage

/**
 * Pairs a playIdCore string with a Long position, compared by value.
 */
data class VideoRecord(val playIdCore: String, val position: Long)
