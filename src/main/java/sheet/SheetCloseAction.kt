/*
 * Dismisses the given sheet when invoked as a function.
 */
package sheet

import com.maxkeppeler.sheets.core.Sheet

class SheetCloseAction(private val sheet: Sheet) : () -> Unit {
    override fun invoke() {
        sheet.dismiss()
    }
}
