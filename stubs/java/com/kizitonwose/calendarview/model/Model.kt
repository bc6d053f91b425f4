// Stand-in for the model classes of kizitonwose CalendarView 1.x (com.kizitonwose.calendarview,
// not served): days, months and the layout options the served Sheets calendar uses.
package com.kizitonwose.calendarview.model

import java.io.Serializable
import java.time.LocalDate
import java.time.YearMonth

/** Which month a day cell belongs to, relative to the month it is shown in. */
enum class DayOwner { PREVIOUS_MONTH, THIS_MONTH, NEXT_MONTH }

/** Days of the previous month in the first row: in every month, the first month only, or none. */
enum class InDateStyle { ALL_MONTHS, FIRST_MONTH, NONE }

/** Days of the next month: to the end of the last row, to a grid of six rows, or none. */
enum class OutDateStyle { END_OF_ROW, END_OF_GRID, NONE }

enum class ScrollMode { CONTINUOUS, PAGED }

data class CalendarDay(val date: LocalDate, val owner: DayOwner) : Serializable {
    val day: Int get() = date.dayOfMonth
}

/** One page of the calendar: a month (or a group of weeks) as rows of seven days. */
data class CalendarMonth(
    val yearMonth: YearMonth,
    val weekDays: List<List<CalendarDay>>,
) : Serializable {
    val year: Int get() = yearMonth.year
    val month: Int get() = yearMonth.monthValue
}
