/*
 * Configures a sheet fragment's bottom-sheet behavior after its first layout pass. The listener
 * removes itself, then, if the dialog is a BottomSheetDialog, applies the given state and
 * draggable flag. It also sets peek height to zero and adds a callback that dismisses the fragment
 * once the sheet collapses.
 */
package sheet

import android.view.View
import android.view.ViewTreeObserver
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.maxkeppeler.sheets.core.SheetFragment

class SheetLayoutListener(
    private val view: View,
    private val fragment: SheetFragment,
    // The fragment's behavior state and draggable flag (private in the library, so handed in)
    private val behaviorState: Int,
    private val draggable: Boolean,
) : ViewTreeObserver.OnGlobalLayoutListener {

    class SheetStateCallback(private val fragment: SheetFragment) : BottomSheetBehavior.BottomSheetCallback() {

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_COLLAPSED -> fragment.dismiss()
                else -> Unit
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }

    override fun onGlobalLayout() {
        // Removing the listener first stops later layout passes from reapplying settings or adding
        // more callbacks.
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val dialog = fragment.dialog ?: return
        if (dialog !is BottomSheetDialog) return
        dialog.behavior.apply {
            state = behaviorState
            isDraggable = draggable
            // With zero peek height a collapsed sheet is hidden, and the callback then dismisses
            // the fragment.
            peekHeight = 0
            addBottomSheetCallback(SheetStateCallback(fragment))
        }
    }
}
