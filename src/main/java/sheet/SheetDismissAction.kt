package sheet

import com.maxkeppeler.sheets.core.Sheet

class SheetDismissAction(
    private val sheet: Sheet,
    // The sheet's dismiss listener (private in the library, so handed in)
    private val y: (() -> Unit)? = null,
) : () -> Unit {
    /**
     * Runs the optional y callback before dismissing; a null y just dismisses.
     */
    override fun invoke() {
        y?.invoke()
        sheet.dismiss()
    }
}
