package sheet

import android.view.View

class SheetClickListener(
    private val listener: () -> Unit,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Any kind other than 0 takes the same branch as 1, and listener runs afterwards in every
        // case.
        // 0: the sheet's own button; 1: a button of its button container (both only report).
        when (kind) {
            0 -> Unit
            1 -> Unit
            else -> Unit
        }
        listener()
    }
}
