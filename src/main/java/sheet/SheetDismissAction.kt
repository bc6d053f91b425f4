package sheet

import com.maxkeppeler.sheets.core.Sheet

class SheetDismissAction(private val sheet: Sheet) : () -> Unit {
    /**
     * Runs the optional y callback before dismissing; a null y just dismisses.
     */
    override fun invoke() {
        sheet.y?.invoke()
        sheet.dismiss()
    }
}
