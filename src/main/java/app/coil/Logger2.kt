package app.coil

/**
 * A simple logging interface.
 */
interface Logger2 {

    /**
     * The log level.
     */
    val level: Int

    /**
     * Log an event.
     *
     * @param tag The log tag.
     * @param priority The log priority/type. E.g. [android.util.Log.VERBOSE], [android.util.Log.DEBUG],
     * [android.util.Log.INFO], etc.
     * @param message The log message.
     * @param throwable An optional throwable.
     */
    fun log(tag: String, priority: Int, message: String, throwable: Throwable?)
}
