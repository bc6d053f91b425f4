package app.ui.callbacks

import app.toast.showFailureToastRes
import app.toast.showSuccessToastRes
import com.selrevik.video.awesome.R

class ShareResultCoroutine(private val success: Boolean) {
    suspend operator fun invoke() {
        // The false flag is passed only to the failure toast.
        if (!success) {
            showFailureToastRes(R.string.share_failed, false)
        } else {
            showSuccessToastRes(R.string.share_success)
        }
    }
}
