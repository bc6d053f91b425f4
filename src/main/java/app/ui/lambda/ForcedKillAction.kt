/*
 * Invoked as a no-argument function, this ends the app's own process only when built with the
 * forced-update flag.
 */
package app.ui.lambda

import android.os.Process

class ForcedKillAction(private val isForcedUpdate: Boolean) : () -> Unit {
    override fun invoke() {
        // 强制更新，直接退出应用
        if (isForcedUpdate) {
            // 必须kill app
            Process.killProcess(Process.myPid())
        }
    }
}
