package app.calendar2

import android.view.View
import android.widget.LinearLayout
import com.maxkeppeler.sheets.calendar.databinding.SheetsCalendarHeaderItemBinding
import viewholder.BaseViewHolder

class HeaderViewHolder(view: View) : BaseViewHolder(view) {
    /**
     * The binding is used only to reach the legend, and only once, at construction.
     */
    val legendLayout: LinearLayout = SheetsCalendarHeaderItemBinding.bind(view).legend
}
