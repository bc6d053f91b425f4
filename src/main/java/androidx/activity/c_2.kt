package androidx.activity

import com.selrevik.video.fragment.login.EmailRegisterSheetDialog

/**
 * One tick of the register sheet's resend countdown: one second less, then shown again.
 */
class c_2(private val dialog: EmailRegisterSheetDialog) : Runnable {
    override fun run() {
        if (dialog.countdown > 0) {
            dialog.countdown--
        }
        dialog.startCountdown(dialog.countdown)
    }
}
