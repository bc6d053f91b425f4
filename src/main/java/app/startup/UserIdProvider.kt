package app.startup

import app.storage.SessionManager

/** Provides the user id as a string for statistics, or null when it is not positive. */
object UserIdProvider : () -> String? {
    override fun invoke(): String? {
        val uid = SessionManager.getUserId()
        // Zero or negative ids map to null; 42 becomes "42".
        return if (uid <= 0) null else "$uid"
    }
}
