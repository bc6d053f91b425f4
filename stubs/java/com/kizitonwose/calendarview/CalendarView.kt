// Stand-in for kizitonwose CalendarView 1.x's com.kizitonwose.calendarview.CalendarView (not
// served): a RecyclerView of month pages. Each page shows the month header and rows of seven
// square day cells from the layouts set by cv_dayViewResource / cv_monthHeaderResource, bound
// through dayBinder / monthHeaderBinder. In- and out-dates, rows per page (maxRowCount), months
// with or without boundaries, paged or continuous scrolling and the month scroll listener work as
// the library documents them. Used by the served Sheets calendar sheet.
package com.kizitonwose.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.model.InDateStyle
import com.kizitonwose.calendarview.model.OutDateStyle
import com.kizitonwose.calendarview.model.ScrollMode
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import com.selrevik.video.awesome.R
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth

open class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    var dayViewResource = 0
    var monthHeaderResource = 0
    var dayBinder: DayBinder<*>? = null
        set(value) {
            field = value
            adapter?.notifyDataSetChanged()
        }
    var monthHeaderBinder: MonthHeaderFooterBinder<*>? = null
        set(value) {
            field = value
            // Setting this only rebinds the pages, so holders created before a header binder or
            // header resource was set keep no header view; the library instead recreates its view
            // holders, so headers appear on every page.
            adapter?.notifyDataSetChanged()
        }
    var monthScrollListener: ((CalendarMonth) -> Unit)? = null

    var inDateStyle = InDateStyle.ALL_MONTHS
        private set
    var outDateStyle = OutDateStyle.END_OF_ROW
        private set
    var maxRowCount = 6
        private set
    var hasBoundaries = true
        private set
    var orientation = HORIZONTAL
        private set

    private val snapHelper = PagerSnapHelper()
    var scrollMode = ScrollMode.CONTINUOUS
        set(value) {
            if (field == value) return
            field = value
            snapHelper.attachToRecyclerView(if (value == ScrollMode.PAGED) this else null)
        }

    private var startMonth: YearMonth? = null
    private var endMonth: YearMonth? = null
    private var firstDayOfWeek: DayOfWeek = DayOfWeek.MONDAY
    private var months: List<CalendarMonth> = emptyList()
    private var lastNotifiedIndex = NO_POSITION

    /** The adapter of the month pages. */
    val calendarAdapter = CalendarAdapter()

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CalendarView, defStyleAttr, 0)
        dayViewResource = a.getResourceId(R.styleable.CalendarView_cv_dayViewResource, 0)
        monthHeaderResource = a.getResourceId(R.styleable.CalendarView_cv_monthHeaderResource, 0)
        inDateStyle = InDateStyle.values()[a.getInt(R.styleable.CalendarView_cv_inDateStyle, 0)]
        outDateStyle = OutDateStyle.values()[a.getInt(R.styleable.CalendarView_cv_outDateStyle, 0)]
        orientation = if (a.getInt(R.styleable.CalendarView_cv_orientation, 1) == 0) HORIZONTAL else VERTICAL
        val paged = a.getInt(R.styleable.CalendarView_cv_scrollMode, if (orientation == HORIZONTAL) 1 else 0) == 1
        a.recycle()
        layoutManager = LinearLayoutManager(context, orientation, false)
        scrollMode = if (paged) ScrollMode.PAGED else ScrollMode.CONTINUOUS
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == SCROLL_STATE_IDLE) calendarAdapter.notifyMonthScrollListenerIfNeeded()
            }
        })
    }

    fun setup(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek) {
        this.startMonth = startMonth
        this.endMonth = endMonth
        this.firstDayOfWeek = firstDayOfWeek
        months = generateMonths()
        lastNotifiedIndex = NO_POSITION
        adapter = calendarAdapter
        post { calendarAdapter.notifyMonthScrollListenerIfNeeded() }
    }

    fun updateMonthConfiguration(
        inDateStyle: InDateStyle = this.inDateStyle,
        outDateStyle: OutDateStyle = this.outDateStyle,
        maxRowCount: Int = this.maxRowCount,
        hasBoundaries: Boolean = this.hasBoundaries,
    ) {
        this.inDateStyle = inDateStyle
        this.outDateStyle = outDateStyle
        // Out-of-range counts are clamped here, while the library rejects them with an
        // IllegalArgumentException.
        this.maxRowCount = maxRowCount.coerceIn(1, 6)
        this.hasBoundaries = hasBoundaries
        if (startMonth == null) return
        val current = months.getOrNull(currentIndex())
        months = generateMonths()
        lastNotifiedIndex = NO_POSITION
        calendarAdapter.notifyDataSetChanged()
        current?.weekDays?.flatten()?.firstOrNull { it.owner == DayOwner.THIS_MONTH }?.let {
            scrollToDate(it.date)
        }
    }

    /** Rebinds every visible day and header. */
    fun notifyCalendarChanged() {
        calendarAdapter.notifyDataSetChanged()
    }

    fun scrollToMonth(month: YearMonth) {
        val index = months.indexOfFirst { it.yearMonth == month }
        if (index >= 0) {
            scrollToPosition(index)
            post { calendarAdapter.notifyMonthScrollListenerIfNeeded() }
        }
    }

    fun scrollToDate(date: LocalDate, owner: DayOwner = DayOwner.THIS_MONTH) {
        val index = months.indexOfFirst { month ->
            month.weekDays.any { week -> week.any { it.date == date && it.owner == owner } }
        }
        if (index >= 0) {
            scrollToPosition(index)
            post { calendarAdapter.notifyMonthScrollListenerIfNeeded() }
        }
    }

    fun findFirstVisibleMonth(): CalendarMonth? = months.getOrNull(currentIndex())

    private fun currentIndex(): Int {
        val lm = layoutManager as? LinearLayoutManager ?: return NO_POSITION
        val complete = lm.findFirstCompletelyVisibleItemPosition()
        return if (complete != NO_POSITION) complete else lm.findFirstVisibleItemPosition()
    }

    private fun generateMonths(): List<CalendarMonth> {
        val start = startMonth ?: return emptyList()
        val end = endMonth ?: return emptyList()
        val result = ArrayList<CalendarMonth>()
        if (hasBoundaries) {
            var ym = start
            while (ym <= end) {
                val withInDates = inDateStyle == InDateStyle.ALL_MONTHS ||
                    (inDateStyle == InDateStyle.FIRST_MONTH && ym == start)
                val rows = weekRows(ym.atDay(1), ym.atEndOfMonth(), withInDates)
                if (outDateStyle == OutDateStyle.END_OF_GRID) {
                    while (rows.size < 6) {
                        val last = rows.last().last().date
                        rows.add((1..7).map { CalendarDay(last.plusDays(it.toLong()), DayOwner.NEXT_MONTH) }.toMutableList())
                    }
                }
                rows.chunked(maxRowCount).forEach { result.add(CalendarMonth(ym, it)) }
                ym = ym.plusMonths(1)
            }
        } else {
            val withInDates = inDateStyle != InDateStyle.NONE
            val rows = weekRows(start.atDay(1), end.atEndOfMonth(), withInDates)
            if (outDateStyle == OutDateStyle.END_OF_GRID) {
                while (rows.size % maxRowCount != 0) {
                    val last = rows.last().last().date
                    rows.add((1..7).map { CalendarDay(last.plusDays(it.toLong()), DayOwner.NEXT_MONTH) }.toMutableList())
                }
            }
            rows.chunked(maxRowCount).forEach { chunk ->
                val first = chunk.flatten().firstOrNull { it.owner == DayOwner.THIS_MONTH } ?: chunk.first().first()
                result.add(CalendarMonth(YearMonth.from(first.date), chunk))
            }
        }
        return result
    }

    /** Rows of seven days from first to last, with in-dates before and out-dates after. */
    private fun weekRows(first: LocalDate, last: LocalDate, withInDates: Boolean): MutableList<MutableList<CalendarDay>> {
        val days = ArrayList<CalendarDay>()
        val leading = (first.dayOfWeek.value - firstDayOfWeek.value + 7) % 7
        if (withInDates) {
            for (i in leading downTo 1) days.add(CalendarDay(first.minusDays(i.toLong()), DayOwner.PREVIOUS_MONTH))
        }
        var d = first
        while (d <= last) {
            days.add(CalendarDay(d, DayOwner.THIS_MONTH))
            d = d.plusDays(1)
        }
        val rows = ArrayList<MutableList<CalendarDay>>()
        // Without in-dates the first row is short: it holds only the days of the first week.
        var index = 0
        if (!withInDates && leading > 0) {
            rows.add(days.subList(0, minOf(7 - leading, days.size)).toMutableList())
            index = 7 - leading
        }
        while (index < days.size) {
            rows.add(days.subList(index, minOf(index + 7, days.size)).toMutableList())
            index += 7
        }
        if (outDateStyle != OutDateStyle.NONE && rows.isNotEmpty() && rows.last().size < 7) {
            val row = rows.last()
            var next = row.last().date
            while (row.size < 7) {
                next = next.plusDays(1)
                row.add(CalendarDay(next, DayOwner.NEXT_MONTH))
            }
        }
        return rows
    }

    /** A row of square day cells, each a seventh of the width; a short first row keeps its days
     * in their weekday columns. */
    private class WeekRow(context: Context, val startColumn: Int) : ViewGroup(context) {
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            val width = MeasureSpec.getSize(widthMeasureSpec)
            val cell = width / 7
            val spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY)
            for (i in 0 until childCount) getChildAt(i).measure(spec, spec)
            setMeasuredDimension(width, cell)
        }

        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            val cell = (r - l) / 7
            for (i in 0 until childCount) {
                val left = (startColumn + i) * cell
                getChildAt(i).layout(left, 0, left + cell, cell)
            }
        }
    }

    class MonthHolder(val root: LinearLayout, val header: ViewContainer?, val rows: LinearLayout) :
        RecyclerView.ViewHolder(root)

    inner class CalendarAdapter : RecyclerView.Adapter<MonthHolder>() {

        override fun getItemCount(): Int = months.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthHolder {
            val root = LinearLayout(parent.context)
            root.orientation = LinearLayout.VERTICAL
            root.layoutParams = RecyclerView.LayoutParams(
                if (orientation == HORIZONTAL) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            val inflater = LayoutInflater.from(parent.context)
            var header: ViewContainer? = null
            val headerBinder = monthHeaderBinder
            if (monthHeaderResource != 0 && headerBinder != null) {
                val view = inflater.inflate(monthHeaderResource, root, false)
                root.addView(view)
                header = headerBinder.create(view)
            }
            val rows = LinearLayout(parent.context)
            rows.orientation = LinearLayout.VERTICAL
            root.addView(rows, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            return MonthHolder(root, header, rows)
        }

        @Suppress("UNCHECKED_CAST")
        override fun onBindViewHolder(holder: MonthHolder, position: Int) {
            val month = months[position]
            holder.header?.let { (monthHeaderBinder as MonthHeaderFooterBinder<ViewContainer>?)?.bind(it, month) }
            holder.rows.removeAllViews()
            val binder = dayBinder as DayBinder<ViewContainer>?
            val inflater = LayoutInflater.from(holder.root.context)
            month.weekDays.forEachIndexed { rowIndex, week ->
                val start = if (rowIndex == 0 && week.size < 7 && week.firstOrNull()?.owner == DayOwner.THIS_MONTH) 7 - week.size else 0
                val row = WeekRow(holder.root.context, start)
                week.forEach { day ->
                    val view = if (dayViewResource != 0) inflater.inflate(dayViewResource, row, false) else View(row.context)
                    row.addView(view)
                    // Here day views are inflated and a new container is created for every day on
                    // every bind, while the library creates each cell's container once per view
                    // holder and only calls bind again on rebinds.
                    binder?.let { it.bind(it.create(view), day) }
                }
                holder.rows.addView(row, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }
        }

        /** Calls the month scroll listener when the first visible month changed. */
        fun notifyMonthScrollListenerIfNeeded() {
            val index = currentIndex()
            if (index == NO_POSITION || index == lastNotifiedIndex) return
            val month = months.getOrNull(index) ?: return
            lastNotifiedIndex = index
            monthScrollListener?.invoke(month)
        }
    }
}
