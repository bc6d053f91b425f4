/*
 * Shows a success toast when the share worked and a failure toast otherwise; invoke does no
 * suspending work of its own.
 */
package app.ui.callbacks

import app.common.showFailureToastRes
import app.common.showSuccessToastRes
import com.selrevik.video.awesome.R

class ShareResultCoroutine(private val success: Boolean) {
    suspend operator fun invoke() {
        if (!success) {
            showFailureToastRes(R.string.share_failed, false)
        } else {
            showSuccessToastRes(R.string.share_success)
        }
    }
}
