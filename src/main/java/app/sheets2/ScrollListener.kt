/*
 * Scrolls the SheetButtonToggleGroup horizontally whenever a button's checked state changes,
 * checked or unchecked alike. The goal is to move the checked button toward the left edge while
 * keeping part of the buttons before it visible.
 */
package app.sheets2

import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.maxkeppeler.sheets.core.views.SheetButtonToggleGroup

class ScrollListener(val sheet: SheetButtonToggleGroup) :
        MaterialButtonToggleGroup.OnButtonCheckedListener {
        override fun onButtonChecked(
            group: MaterialButtonToggleGroup,
            checkedId: Int,
            isChecked: Boolean,
        ) {
            val index = group.indexOfChild(sheet.findViewById<MaterialButton>(checkedId))
            val beforeButtons = (0 until index).map { group.getChildAt(it) }
            val btnWidth = beforeButtons.lastOrNull()?.width ?: 0
            // For example, if index is 3 and each button is 100 px wide, this is 300 - 150 = 150.
            // Index 0 or an unknown id gives an empty list and a scroll to 0.
            val beforeWidth = beforeButtons.sumOf { it.width } - btnWidth * 1.5
            sheet.smoothScrollTo(beforeWidth.toInt(), 0)
        }
    }
