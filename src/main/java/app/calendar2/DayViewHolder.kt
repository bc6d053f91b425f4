/*
 * Keeps one calendar day cell's binding and the day it currently shows; taps on the cell go
 * through TaggedClickListener, which hands that day to the given callback.
 */
package app.calendar2

import android.view.View
import com.kizitonwose.calendarview.model.CalendarDay
import com.maxkeppeler.sheets.calendar.databinding.SheetsCalendarDayItemBinding
import com.kizitonwose.calendarview.ui.ViewContainer

class DayViewHolder : ViewContainer {
    val binding: SheetsCalendarDayItemBinding
    /**
     * Must be assigned before the cell is tapped, because reading it while unset throws.
     */
    lateinit var day: CalendarDay

    constructor(
        view: View,
        listener: Function1<CalendarDay, Unit>,
    ) : super(view) {
        binding = SheetsCalendarDayItemBinding.bind(view)
        view.setOnClickListener(
            TaggedClickListener(
                listener,
                this
            )
        )
    }
}
