/*
 * Binds a calendar header view once and exposes only its legend LinearLayout for callers to fill.
 */
package app.calendar2

import android.view.View
import android.widget.LinearLayout
import com.maxkeppeler.sheets.calendar.databinding.SheetsCalendarHeaderItemBinding
import com.kizitonwose.calendarview.ui.ViewContainer

class HeaderViewHolder(view: View) : ViewContainer(view) {
    val legendLayout: LinearLayout = SheetsCalendarHeaderItemBinding.bind(view).legend
}
