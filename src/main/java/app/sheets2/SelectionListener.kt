package app.sheets2

import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.maxkeppeler.sheets.core.views.SheetButtonToggleGroup

class SelectionListener(
        val group: MaterialButtonToggleGroup,
        val sheet: SheetButtonToggleGroup
    ) :
        MaterialButtonToggleGroup.OnButtonCheckedListener {
        override fun onButtonChecked(
            group: MaterialButtonToggleGroup,
            checkedId: Int,
            isChecked: Boolean,
        ) {
            val index = group.indexOfChild(this.group.findViewById<MaterialButton>(checkedId))
            val previous = sheet.b_3
            // Unchecking the selected button re-checks it, so one selection is kept.
            when {
                previous != index && isChecked -> {
                    // Stored before the old button is unchecked, so a nested call from that
                    // uncheck sees the new index as previous.
                    sheet.b_3 = index
                    sheet.a?.invoke(index)
                    sheet.f[previous].isChecked = false
                }
                else -> {
                    sheet.f[previous].isChecked = true
                }
            }
        }
    }
