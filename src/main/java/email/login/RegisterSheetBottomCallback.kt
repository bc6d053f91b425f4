/*
 * Closes the registration sheet once it is dragged to hidden, then sets the behavior back to
 * collapsed.
 */
package email.login

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.selrevik.video.fragment.login.EmailRegisterSheetDialog

class RegisterSheetBottomCallback(private val dialog: EmailRegisterSheetDialog) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(view: View, state: Int) {
        if (state == BottomSheetBehavior.STATE_HIDDEN) {
            dialog.dismiss()
            dialog.mDialogBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
        }
    }

    /**
     * Slide offsets are ignored; only the final state change is acted on.
     */
    override fun onSlide(view: View, offset: Float) {}
}
