/*
 * Handles clicks on a ConfirmDialog's buttons: type 0 runs the confirm callback, 1 the cancel
 * callback and any other value the neutral one. Each path then dismisses the AlertDialog only when
 * the ConfirmDialog's autoDismiss is set.
 */
package dialogs

import android.app.AlertDialog
import android.view.View
import com.selrevik.video.view.dialog.ConfirmDialog

class ConfirmDialogClickListener(
    val dialog: ConfirmDialog,
    val alertDialog: AlertDialog,
    val type: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                // The callback runs before dismissal, and a null callback still lets the dialog
                // close when autoDismiss is on.
                dialog.confirmCallback?.invoke()
                if (dialog.autoDismiss) alertDialog.dismiss()
            }

            1 -> {
                dialog.cancelCallback?.invoke()
                if (dialog.autoDismiss) alertDialog.dismiss()
            }

            else -> {
                dialog.neutralCallback?.invoke()
                if (dialog.autoDismiss) alertDialog.dismiss()
            }
        }
    }
}
