/*
 * Handles a string value from the splash screen. A value that CollectionUtils.isNotEmpty accepts
 * opens MainActivity and finishes the splash. Any other value shows a non-cancelable identity
 * error dialog, which finishes the splash on confirm. The splash stays up for at least splashDelay
 * after startTime, so startTime must come from SystemClock.elapsedRealtime.
 */
package app.ui.lambda

import android.content.Intent
import android.os.SystemClock
import androidx.lifecycle.Observer
import com.selrevik.video.activity.MainActivity
import com.selrevik.video.activity.SplashActivity
import com.selrevik.video.awesome.R
import com.selrevik.video.view.dialog.ConfirmDialog
import com.tencent.mars.xlog.Log
import app.toast.CollectionUtils

class SplashLaunchObserver(
    private val startTime: Long,
    private val splashActivity: SplashActivity
) : Observer<String?> {
    override fun onChanged(value: String?) {
        if (CollectionUtils.isNotEmpty(value)) {
            val costTime = SystemClock.elapsedRealtime() - startTime
            Log.w(splashActivity.simpleClassName, "start home $costTime.")
            // With a splashDelay of 2000 ms and 500 ms elapsed, the else branch posts the launch
            // 1500 ms later. With 2500 ms elapsed, it launches at once.
            if (costTime in SplashActivity.splashDelay..Int.MAX_VALUE) {
                splashActivity.startActivityForResult(Intent(splashActivity, MainActivity::class.java), 0)
                splashActivity.finish()
            } else {
                splashActivity.mainHandler.postDelayed({
                    splashActivity.startActivityForResult(Intent(splashActivity, MainActivity::class.java), 0)
                    splashActivity.finish()
                }, SplashActivity.splashDelay - costTime)
            }
        } else {
            val dialog = ConfirmDialog(R.string.identity_verify_error, R.string.confirm) {
                splashActivity.finish()
            }
            dialog.isCancelable = false
            dialog.show(splashActivity.supportFragmentManager, null)
        }
    }
}
