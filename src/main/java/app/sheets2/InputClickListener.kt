/*
 * Holds a SheetNumericalInput and a type code for clicks, and onClick branches on type 0, 1 or any
 * other value with empty branches, returning Unit.
 */
package app.sheets2

import android.view.View
import com.maxkeppeler.sheets.core.views.SheetNumericalInput

class InputClickListener(
        val input: SheetNumericalInput,
        val type: Int,
    ) : View.OnClickListener {
        // None of the input's buttons triggers any action.
        override fun onClick(v: View?) = when (type) {
            0 -> {
            }
            1 -> {
            }
            else -> {
            }
        }
    }
