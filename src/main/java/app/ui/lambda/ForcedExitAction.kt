/*
 * Ends this app's own process when invoked, but only for a forced update.
 */
package app.ui.lambda

import android.os.Process

class ForcedExitAction(private val isForcedUpdate: Boolean) : () -> Unit {
    override fun invoke() {
        if (isForcedUpdate) {
            Process.killProcess(Process.myPid())
        }
    }
}
