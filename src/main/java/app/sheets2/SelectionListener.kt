/*
 * Enforces single selection in a toggle group by tracking the selected index itself. Checking a
 * different button records its index, notifies listener, then unchecks the old button. Every other
 * event re-checks the button at selectedIndex, so unchecking the current selection is undone.
 */
package app.sheets2

import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.maxkeppeler.sheets.core.views.SheetButtonToggleGroup

class SelectionListener(
        val group: MaterialButtonToggleGroup,
        val sheet: SheetButtonToggleGroup,
        // The group's selected index and listener (private in the library, so kept here)
        var selectedIndex: Int = 0,
        val listener: ((Int) -> Unit)? = null,
    ) :
        MaterialButtonToggleGroup.OnButtonCheckedListener {
        override fun onButtonChecked(
            group: MaterialButtonToggleGroup,
            checkedId: Int,
            isChecked: Boolean,
        ) {
            // The view is looked up in this.group, but its index is taken in the group passed to
            // the callback, so both are expected to be the same group.
            val index = group.indexOfChild(this.group.findViewById<MaterialButton>(checkedId))
            val previous = selectedIndex
            when {
                // Applies only when a new button became checked; an uncheck, or a repeat check of
                // the current index, falls to the else branch.
                previous != index && isChecked -> {
                    selectedIndex = index
                    // The listener runs before the old button is unchecked. If this listener is
                    // attached to the group, that uncheck calls back here with isChecked false and
                    // ends in the else branch.
                    listener?.invoke(index)
                    (this.group.getChildAt(previous) as MaterialButton).isChecked = false
                }
                else -> {
                    (this.group.getChildAt(previous) as MaterialButton).isChecked = true
                }
            }
        }
    }
