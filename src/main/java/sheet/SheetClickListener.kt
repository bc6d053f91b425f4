package sheet

import android.view.View
import com.maxkeppeler.sheets.core.Sheet
import com.maxkeppeler.sheets.core.views.SheetButtonContainer

class SheetClickListener(
    private val listener: () -> Unit,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Any kind other than 0 takes the same branch as 1, and listener runs afterwards in every
        // case.
        when (kind) {
            0 -> Sheet.J
            1 -> SheetButtonContainer.d
            else -> SheetButtonContainer.d
        }
        listener()
    }
}
