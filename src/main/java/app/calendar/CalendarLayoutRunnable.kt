/*
 * Runnable that has the calendar adapter notify its month-scroll listener if needed.
 */
package app.calendar

import com.kizitonwose.calendarview.CalendarView

class CalendarLayoutRunnable(private val view: CalendarView) : Runnable {
    override fun run() {
        view.calendarAdapter.notifyMonthScrollListenerIfNeeded()
    }
}
