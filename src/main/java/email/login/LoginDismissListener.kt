/*
 * When the email login sheet is dismissed, removes its forever-registered login observer and its
 * bottom-sheet callback. loginResult stays null if no login was started.
 */
package email.login

import android.content.DialogInterface
import com.selrevik.video.fragment.login.EmailLoginSheetDialog

class LoginDismissListener(private val dialog: EmailLoginSheetDialog) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog2: DialogInterface) {
        dialog.loginResult?.removeObserver(dialog.loginObserver)
        dialog.mDialogBehavior.removeBottomSheetCallback(dialog.bottomSheetCallback)
    }
}
