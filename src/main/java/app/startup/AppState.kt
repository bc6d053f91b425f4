/*
 * Holds the Application and a volatile flag that AsyncHighPriorityInitTask sets once its startup
 * steps have run.
 */
package app.startup

import android.app.Application

object AppState {
    lateinit var app: Application

    @JvmField
    @Volatile
    var initialized = false
}
