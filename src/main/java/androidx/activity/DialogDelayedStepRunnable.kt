package androidx.activity

import com.selrevik.video.activity.detail.UpnpPanelDialog
import com.selrevik.video.fragment.login.EmailRegisterSheetDialog

/**
 * Delayed step of a dialog: one tick of the register sheet's resend countdown, or the end of the
 * cast panel's seek (its progress follows the device again).
 */
class DialogDelayedStepRunnable private constructor(
    private val dialog: EmailRegisterSheetDialog?,
    private val panel: UpnpPanelDialog?,
) : Runnable {

    constructor(dialog: EmailRegisterSheetDialog) : this(dialog, null)

    constructor(panel: UpnpPanelDialog) : this(null, panel)

    override fun run() {
        dialog?.let { dialog ->
            // One second less, then shown again.
            if (dialog.countdown > 0) {
                dialog.countdown--
            }
            dialog.startCountdown(dialog.countdown)
        }
        panel?.seeking = false
    }
}
