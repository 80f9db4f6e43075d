/*
 * Hosts a RecyclerView of months driven by a CalendarAdapter. init reads the CalendarView
 * styleable attributes, falling back to defaults when they are absent, builds and configures the
 * adapter, and wires its date and out-of-limit callbacks back to this view's public callbacks. It
 * then attaches the adapter to monthList. The configuration setters forward to the adapter and
 * rebind with notifyDataSetChanged, except setOutOfLimitDateColors and setSelectionDateType. The
 * selectionType, departureDate and returnDate properties also only store their value until the
 * next rebind.
 */
package kz.pelvevo.railway.views.calendar

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import java.util.Date

import kz.pelvevo.railway.R
import kz.pelvevo.railway.databinding.ViewCalendarBinding

class CalendarView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Callback for date selection event.
     */
    var onDateSelected: ((Date) -> Unit)? = null
    /**
     * Invoked with the tapped date when that date lies past the booking limit; the selection stays
     * unchanged.
     */
    var onOutOfLimitDateSelected: ((Date) -> Unit)? = null
    /**
     * Assigned in init and handed to the adapter there, as is outOfLimitBgColor, whose 0 default
     * is a fully transparent color. Later writes to these two properties do not reach the adapter;
     * setOutOfLimitDateColors does.
     */
    var outOfLimitTextColor: Int
    var outOfLimitBgColor: Int = 0
    /**
     * Lazy, so the layout is inflated on first access, which happens in init when the adapter is
     * attached.
     */
    private val binding by lazy {
        ViewCalendarBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * One scroller, reused by scrollToDate. SNAP_TO_START lines the target item up with the top of
     * the list.
     */
    private val smoothScroller: RecyclerView.SmoothScroller = object : LinearSmoothScroller(context) {
        override fun getVerticalSnapPreference(): Int {
            return LinearSmoothScroller.SNAP_TO_START
        }
    }

    /**
     * Assigned in init, with or without attrs; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var calendarAdapter: CalendarAdapter

    /**
     * The initializer sets the backing field without running the setter, so construction does not
     * touch calendarAdapter before init assigns it.
     */
    var selectionType: DateSelectionType = DateSelectionType.SINGLE_SELECTION
        set(value) {
            field = value
            calendarAdapter.setSelectionType(value)
        }

    /**
     * Writes through to the adapter without rebinding. selectDate or any rebinding setter redraws
     * the calendar.
     */
    var departureDate: Date? = null
        set(value) {
            field = value
            calendarAdapter.departureDate = field
        }

    var returnDate: Date? = null
        set(value) {
            field = value
            calendarAdapter.returnDate = field
        }

    /**
     * Sets the pattern used to turn each date into a key for the price and free-seat maps. It must
     * match how those map keys were formatted.
     */
    fun keyDateFormat(format: String) {
        calendarAdapter.setDateFormat(format)
        calendarAdapter.notifyDataSetChanged()
    }

    /**
     * Smoothly scrolls the month list so that the given date's position snaps to the top.
     */
    fun scrollToDate(date: Date?) {
        if (date != null) {
            // Targets the header row of the date's month.
            smoothScroller.targetPosition = calendarAdapter.getFirstPosition(date)
            (binding.monthList.layoutManager as LinearLayoutManager).startSmoothScroll(smoothScroller)
        }
    }

    /**
     * Selects a date and optionally scrolls the month list to its position.
     */
    fun selectDate(date: Date?, scrollToPosition: Boolean = false) {
        if (date != null) {
            calendarAdapter.selectDate(date)
            if (scrollToPosition) {
                // The position is that of the first month header matching the adapter's departure
                // or return date, after this selection.
                calendarAdapter.getPositionOf(date)?.let {
                    binding.monthList.scrollToPosition(it)
                }
            }
        }
    }

    /**
     * Set a limit on date selection
     */
    fun setBookingDaysLimit(limit: Int) {
        calendarAdapter.setBookingDaysLimit(limit)
        calendarAdapter.notifyDataSetChanged()
    }

    fun setBothDatesIcon(drawable: Drawable?) {
        calendarAdapter.setBothDatesIcon(drawable)
        calendarAdapter.notifyDataSetChanged()
    }

    fun setDepartureDateIcon(drawable: Drawable?) {
        calendarAdapter.setDepartureDateIcon(drawable)
        calendarAdapter.notifyDataSetChanged()
    }

    /**
     * Keys must be dates formatted with the pattern set by keyDateFormat.
     */
    fun setHasFreeSeats(hasFreeSeats: Map<String, Boolean>) {
        calendarAdapter.setHasFreeSeats(hasFreeSeats)
        calendarAdapter.notifyDataSetChanged()
    }

    /**
     * Also recomputes the lowest price, which decides the min-price highlight.
     */
    fun setMinPriceCalendar(bottomText: Map<String, Int>) {
        calendarAdapter.setMinPriceCalendar(bottomText)
        calendarAdapter.notifyDataSetChanged()
    }

    /**
     * Pass a color resource, not a resolved color: the adapter resolves it with
     * ContextCompat.getColor when drawing.
     */
    fun setMinPriceTextColor(color: Int) {
        calendarAdapter.setMinPriceTextColor(color)
        calendarAdapter.notifyDataSetChanged()
    }

    /**
     * Rebuilds the month list; the booking limit is not adjusted.
     */
    fun setMonthCount(count: Int) {
        calendarAdapter.setMonthCount(count)
        calendarAdapter.notifyDataSetChanged()
    }

    /**
     * Unlike setMinPriceTextColor, this takes a resolved color value, used directly as a
     * background color.
     */
    fun setRangeColor(colorID: Int) {
        calendarAdapter.setRangeColor(colorID)
        calendarAdapter.notifyDataSetChanged()
    }

    fun setReturnDateIcon(drawable: Drawable?) {
        calendarAdapter.setReturnDateIcon(drawable)
        calendarAdapter.notifyDataSetChanged()
    }

    fun setSelectedTextColor(color: Int) {
        calendarAdapter.setSelectedTextColor(color)
        calendarAdapter.notifyDataSetChanged()
    }

    /**
     * Selects a date without scrolling to it.
     */
    fun selectDate(date: Date?) {
        if (date != null)
            calendarAdapter.selectDate(date)
    }

    /**
     * Target of the adapter's callback. It reads the public callback at call time, so that
     * callback may be assigned after construction.
     */
    private fun onDateSelected(date: Date) {
        onDateSelected?.invoke(date)
    }


    /**
     * Stores the colors without rebinding; cells already drawn keep the old colors until the next
     * bind.
     */
    fun setOutOfLimitDateColors(outOfLimitTextColor: Int, outOfLimitBgColor: Int) {
        calendarAdapter.setOutOfLimitDateColors(outOfLimitTextColor, outOfLimitBgColor)
    }

    fun setSelectionDateType(selectionDateType: SelectionDateType) {
        calendarAdapter.setSelectionDateType(selectionDateType)
    }

    init {
        // Resolved before the adapter is built, because the adapter receives it below.
        outOfLimitTextColor = ContextCompat.getColor(context, R.color.colorInactive)

        run {
            // A null attrs yields the attribute defaults below.
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CalendarView)

            val departureDateIcon = typedArray.getDrawable(R.styleable.CalendarView_departure_date_icon)
            val returnDateIcon = typedArray.getDrawable(R.styleable.CalendarView_return_date_icon)
            val bothDatesIcon = typedArray.getDrawable(R.styleable.CalendarView_both_dates_icon)
            // The defaults are 12 months and a 320-day booking limit; the limit replaces the
            // adapter's own month-based default.
            val monthCount = typedArray.getInt(R.styleable.CalendarView_month_count, 12)
            val bookingDaysLimit = typedArray.getInt(R.styleable.CalendarView_booking_days_limit, 320)
            val rangeColor = typedArray.getColor(
                    R.styleable.CalendarView_range_color,
                    ContextCompat.getColor(context, R.color.colorRangeDefault)
            )
            val weekendColor = typedArray.getColor(
                    R.styleable.CalendarView_weekend_color,
                    ContextCompat.getColor(context, android.R.color.black)
            )
            val selectedTextColor = typedArray.getColor(
                    R.styleable.CalendarView_selected_text_color,
                    ContextCompat.getColor(context, android.R.color.black)
            )
            val bottomLabelTextColor = typedArray.getColor(
                    R.styleable.CalendarView_bottom_label_text_color,
                    ContextCompat.getColor(context, R.color.colorActive)
            )
            val weekDayIsBold = typedArray.getBoolean(R.styleable.CalendarView_day_names_bold, true)
            val weekDayIsAllCaps = typedArray.getBoolean(R.styleable.CalendarView_day_names_all_caps, true)
            val headerIsAllCaps = typedArray.getBoolean(R.styleable.CalendarView_header_all_caps, true)
            val datesAreBold = typedArray.getBoolean(R.styleable.CalendarView_dates_bold, true)
            val noPrice = typedArray.getString(R.styleable.CalendarView_no_price_text)
            val tengeSign = typedArray.getBoolean(R.styleable.CalendarView_tenge_sign, true)
            val headerYear = typedArray.getBoolean(R.styleable.CalendarView_header_year, true)

            // show_selected_text defaults to true here, while the adapter's own field defaults to
            // false.
            val showSelectedText = typedArray.getBoolean(R.styleable.CalendarView_show_selected_text, true)
            val shouldSetTodaysText = typedArray.getBoolean(R.styleable.CalendarView_set_todays_text, true)
            val simpleRangeSelection = typedArray.getBoolean(R.styleable.CalendarView_simple_range_selection, true)

            calendarAdapter = CalendarAdapter({
                this@CalendarView.onDateSelected(it)
            }, context, monthCount).apply {
                this.setDepartureDateIcon(departureDateIcon)
                this.setReturnDateIcon(returnDateIcon)
                this.setBothDatesIcon(bothDatesIcon)
                this.setRangeColor(rangeColor)
                this.setBookingDaysLimit(bookingDaysLimit)
                this.setSelectedTextColor(selectedTextColor)
                // Passes the inactive color and the transparent 0 default.
                this.setOutOfLimitDateColors(this@CalendarView.outOfLimitTextColor, this@CalendarView.outOfLimitBgColor)
                this.setWeekendColor(weekendColor)
                this.setBottomLabelTextColor(bottomLabelTextColor)
                this.setWeekDayIsBold(weekDayIsBold)
                this.setWeekDayIsAllCaps(weekDayIsAllCaps)
                this.setHeaderIsAllCaps(headerIsAllCaps)
                this.setDatesAreBold(datesAreBold)
                this.setNoPriceText(noPrice)
                this.setTengeSign(tengeSign)
                this.setHeaderYear(headerYear)
                this.shouldShowSelectedText = showSelectedText
                this.setShouldSetTodaysText(shouldSetTodaysText)
                this.setSimpleRangeSelection(simpleRangeSelection)
            }

            // Recycled only after every attribute has been read, since a TypedArray must not be
            // used after recycle.
            typedArray.recycle()
        }

        // Set after the adapter is built; the lambda reads onOutOfLimitDateSelected when invoked, so
        // late assignment works.
        calendarAdapter.onOutOfLimitDateSelected = {
            onOutOfLimitDateSelected?.invoke(it)
        }

        binding.monthList.apply {
            this.adapter = calendarAdapter
            // Tells the RecyclerView that item changes do not alter its own size.
            setHasFixedSize(true)
        }
    }

}
