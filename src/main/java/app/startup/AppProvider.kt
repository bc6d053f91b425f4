/*
 * Function object that returns the Application it was constructed with.
 */
package app.startup

import android.app.Application

class AppProvider(
    private val app: Application
) : () -> Application {
    override fun invoke(): Application = app
}
