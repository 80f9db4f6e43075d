/*
 * Lays out a scrolling month calendar as one flat list: for each month, a header item (view type
 * 1) followed by week rows (view type 2) that each start on a Monday. Binding a row walks its
 * seven days and sends each day to one renderer by priority: selected as both dates, departure,
 * return, past, beyond the booking limit, or plain active. Tapping a day goes through
 * RowViewHolder.onClick to selectDate, which updates departureDate and returnDate, reports the
 * date and rebinds everything. The configuration setters only store values, so the caller must
 * trigger a rebind afterwards. Price and seat maps are looked up by each date formatted with
 * dateFormat.
 */
package kz.pelvevo.railway.views.calendar

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.galnemex.extensionkit.equalDDMMYYYY
import com.galnemex.extensionkit.getDayOfMonth
import com.galnemex.extensionkit.getMonthOfYear
import com.galnemex.extensionkit.getPriceString
import com.galnemex.extensionkit.getYearOfDate
import com.galnemex.extensionkit.toString
import java.util.Date
import java.util.Locale
import kz.pelvevo.railway.R
import org.joda.time.DateTime

private const val NO_PRICE = ""

class CalendarAdapter(
    val onDateSelected: (Date) -> Unit,
    private val context: Context,
    private var monthCount: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Header and row items in display order. View types and bind data come straight from this
     * list, and setMonthCount replaces it.
     */
    var items: ArrayList<WeekItem> = generateWeekItems(monthCount)
    /**
     * Indexed by month minus one in onBindViewHolder, so the array needs at least twelve entries.
     */
    private val monthNames = context.resources.getStringArray(R.array.months_names)

    /**
     * Current selection; in single mode returnDate stays null. CalendarView also writes these
     * fields directly, which does not rebind.
     */
    var departureDate: Date? = null
    var returnDate: Date? = null

    private var rangeColor: Int = Color.WHITE
    private var selectedTextColor: Int = Color.WHITE
    private var minPriceTextColor: Int = Color.WHITE
    private var outOfLimitTextColor: Int = Color.WHITE
    private var outOfLimitBgColor: Int = Color.WHITE
    private var weekendColor: Int = Color.WHITE
    private var bottomLabelSelectedColor: Int = Color.WHITE
    private var selectionType: DateSelectionType = DateSelectionType.SINGLE_SELECTION
    /**
     * Number of days from now beyond which a day is drawn as out of limit. It defaults to 30 days
     * per month, e.g. 360 for 12 months, until setBookingDaysLimit replaces it.
     */
    private var bookingDaysLimit: Int = monthCount * 30
    private var departureDateIcon: Drawable? = null
    private var returnDateIcon: Drawable? = null
    private var bothDatesIcon: Drawable? = null
    /**
     * Lowest price per day, keyed by the date formatted with dateFormat. A missing key or a null
     * value means no price for that day.
     */
    private var minPrices: Map<String, Int?> = emptyMap()
    /**
     * Smallest non-null value of minPrices, recomputed by setMinPriceCalendar. A day whose price
     * equals it can get the min-price color.
     */
    private var minPrice: Int? = null
    var onOutOfLimitDateSelected: ((Date) -> Unit)? = null
    private var dateFormat: String = "yyyy-MM-dd"
    /**
     * Free-seat flag per day, under the same keys as minPrices. setItemActive and setItemIconBoth
     * read a missing entry as seats available; the departure and return renderers read it as
     * available only when the day has a price.
     */
    private var hasFreeSeats: Map<String, Boolean?> = emptyMap()
    private var defaultNoPriceText: String? = null
    private var headerIsAllCaps = true
    private var datesAreBold = true
    private var weekDayAreBold = true
    private var weekDaysAreAllCaps = true
    private var showTengeSign = true
    private var showHeaderYear = true
    private var shouldShowTodaysText = true
    var shouldShowSelectedText = false
    /**
     * When true, a tap with both dates set restarts the range at the tapped day. When false,
     * selectionDateType picks which end of the range moves.
     */
    private var isRangeSelectionSimple = true
    private var selectionDateType: SelectionDateType = SelectionDateType.DEPARTURE_DATE

    /**
     * Month header holding the month name and the seven weekday labels, whose bold and caps style
     * is reapplied on every bind.
     */
    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val monthName: TextView = itemView.findViewById(R.id.monthName)

        val monday: TextView = itemView.findViewById(R.id.monday)
        val tuesday: TextView = itemView.findViewById(R.id.tuesday)
        val wednesday: TextView = itemView.findViewById(R.id.wednesday)
        val thursday: TextView = itemView.findViewById(R.id.thursday)
        val friday: TextView = itemView.findViewById(R.id.friday)
        val saturday: TextView = itemView.findViewById(R.id.saturday)
        val sunday: TextView = itemView.findViewById(R.id.sunday)

        val weekDayList: ArrayList<TextView> =
            arrayListOf(monday, tuesday, wednesday, thursday, friday, saturday, sunday)
    }

    /**
     * One week row. The three lists below hold the day number, the tappable container and the
     * price label, with Monday at index 0 through Sunday at index 6; fillByItems and setItemActive
     * rely on that order for positions.
     */
    inner class RowViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val mondayContainer: FrameLayout = itemView.findViewById(R.id.mondayContainer)
        val monday: TextView = itemView.findViewById(R.id.monday)
        val mondayBottomLabel: TextView = itemView.findViewById(R.id.mondayBottomLabel)

        val tuesdayContainer: FrameLayout = itemView.findViewById(R.id.tuesdayContainer)
        val tuesday: TextView = itemView.findViewById(R.id.tuesday)
        val tuesdayBottomLabel: TextView = itemView.findViewById(R.id.tuesdayBottomLabel)

        val wednesdayContainer: FrameLayout = itemView.findViewById(R.id.wednesdayContainer)
        val wednesday: TextView = itemView.findViewById(R.id.wednesday)
        val wednesdayBottomLabel: TextView = itemView.findViewById(R.id.wednesdayBottomLabel)

        val thursdayContainer: FrameLayout = itemView.findViewById(R.id.thursdayContainer)
        val thursday: TextView = itemView.findViewById(R.id.thursday)
        val thursdayBottomLabel: TextView = itemView.findViewById(R.id.thursdayBottomLabel)

        val fridayContainer: FrameLayout = itemView.findViewById(R.id.fridayContainer)
        val friday: TextView = itemView.findViewById(R.id.friday)
        val fridayBottomLabel: TextView = itemView.findViewById(R.id.fridayBottomLabel)

        val saturdayContainer: FrameLayout = itemView.findViewById(R.id.saturdayContainer)
        val saturday: TextView = itemView.findViewById(R.id.saturday)
        val saturdayBottomLabel: TextView = itemView.findViewById(R.id.saturdayBottomLabel)

        val sundayContainer: FrameLayout = itemView.findViewById(R.id.sundayContainer)
        val sunday: TextView = itemView.findViewById(R.id.sunday)
        val sundayBottomLabel: TextView = itemView.findViewById(R.id.sundayBottomLabel)

        var dayItems = ArrayList<TextView>()
        var containerItems = ArrayList<FrameLayout>()
        var bottomItems = ArrayList<TextView>()

        init {
            itemView.apply {
                mondayContainer.setOnClickListener(this@RowViewHolder)
                dayItems.add(monday)
                containerItems.add(mondayContainer)
                bottomItems.add(mondayBottomLabel)

                tuesdayContainer.setOnClickListener(this@RowViewHolder)
                dayItems.add(tuesday)
                containerItems.add(tuesdayContainer)
                bottomItems.add(tuesdayBottomLabel)

                wednesdayContainer.setOnClickListener(this@RowViewHolder)
                dayItems.add(wednesday)
                containerItems.add(wednesdayContainer)
                bottomItems.add(wednesdayBottomLabel)

                thursdayContainer.setOnClickListener(this@RowViewHolder)
                dayItems.add(thursday)
                containerItems.add(thursdayContainer)
                bottomItems.add(thursdayBottomLabel)

                fridayContainer.setOnClickListener(this@RowViewHolder)
                dayItems.add(friday)
                containerItems.add(fridayContainer)
                bottomItems.add(fridayBottomLabel)

                saturdayContainer.setOnClickListener(this@RowViewHolder)
                dayItems.add(saturday)
                containerItems.add(saturdayContainer)
                bottomItems.add(saturdayBottomLabel)

                sundayContainer.setOnClickListener(this@RowViewHolder)
                dayItems.add(sunday)
                containerItems.add(sundayContainer)
                bottomItems.add(sundayBottomLabel)
            }
        }

        override fun onClick(view: View) {
            // Containers get a Date tag only when drawn as selectable. A null tag ends the click
            // without selecting.
            val selectedDate = view.tag as Date? ?: return
            selectDate(selectedDate)
        }
    }

    /**
     * View type 1 is a month header and anything else is a week row; the types come from
     * WeekItem.itemType through getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            val headerView =
                LayoutInflater.from(context).inflate(R.layout.view_calendar_header, parent, false)
            HeaderViewHolder(headerView)
        } else {
            val rowView =
                LayoutInflater.from(context).inflate(R.layout.view_calendar_row, parent, false)
            RowViewHolder(rowView)
        }
    }

    fun setShowSelectedText(shouldShowSelectedText: Boolean) {
        this.shouldShowSelectedText = shouldShowSelectedText
    }

    /**
     * Updates departureDate and returnDate by the rules below. Single mode always replaces the
     * departure and clears the return.
     */
    fun selectDate(date: Date) {
        when (selectionType) {
            DateSelectionType.SINGLE_SELECTION -> {
                departureDate = date
                returnDate = null
            }
            DateSelectionType.RANGE_SELECTION -> {
                val dp = departureDate
                val rt = returnDate

                when {
                    // No selection yet, so the tap becomes the departure.
                    dp == null && rt == null -> {
                        departureDate = date
                        returnDate = null
                    }
                    dp != null && rt != null -> {
                        when {
                            // Both dates set: simple mode starts a new range at the tapped day.
                            isRangeSelectionSimple -> {
                                departureDate = date
                                returnDate = null
                            }
                            // Moving the departure onto or past the return collapses both to the
                            // tapped day; an earlier tap only moves the departure. E.g. with a
                            // range from day 10 to day 15, tapping 17 gives 17 to 17, and tapping
                            // 12 gives 12 to 15.
                            selectionDateType == SelectionDateType.DEPARTURE_DATE -> {
                                if (date >= rt) {
                                    departureDate = date
                                    returnDate = date
                                } else {
                                    departureDate = date
                                }
                            }
                            // Mirror of the case above: a tap on or before the departure collapses
                            // both dates onto it, and a later tap only moves the return.
                            selectionDateType == SelectionDateType.ARRIVAL_DATE -> {
                                if (date <= dp) {
                                    departureDate = date
                                    returnDate = date
                                } else {
                                    returnDate = date
                                }
                            }
                        }
                    }
                    // Only a departure set: a later tap closes the range, and an equal or earlier
                    // tap restarts it. E.g. with departure on day 10, tapping 15 gives 10 to 15,
                    // while tapping 8 gives departure 8 and no return.
                    dp != null -> {
                        if (date <= dp) {
                            departureDate = date
                            returnDate = null
                        } else {
                            returnDate = date
                        }
                    }
                    // Only a return set: the tap replaces the return, and the departure stays
                    // null.
                    rt != null -> {
                        returnDate = date
                    }
                }
            }
        }

        // Runs even when the tap does not change the selection. notifyDataSetChanged redraws every
        // month, so old highlights clear.
        onDateSelected(date)
        notifyDataSetChanged()
    }

    private fun TextView.configureSelectedTextLabel(date: Date) {
        visibility = View.VISIBLE
        text = date.getDayOfMonth().toString()
        setTextColor(selectedTextColor)
    }

    /**
     * Compares day, month and year only, so the time of day stored in the selection or row dates
     * does not matter.
     */
    private fun datesAreEqual(firstDate: DateTime, secondDate: DateTime): Boolean {
        return firstDate.dayOfMonth == secondDate.dayOfMonth
                && firstDate.monthOfYear == secondDate.monthOfYear
                && firstDate.year == secondDate.year
    }

    /**
     * Draws one week row. pos is the row's Monday, and year and month name the month the row
     * belongs to; days of the neighbouring month are hidden. Each day first loses its background
     * and click listener, so a recycled holder does not keep the previous bind's background or
     * listener.
     */
    private fun fillByItems(viewHolder: RowViewHolder, pos: Date, year: Int, month: Int) {

        // Read once per row, so the past and limit checks use the moment of binding, not the
        // moment the list was generated.
        val dateNow = DateTime.now()
        val dateLimit = dateNow.plusDays(bookingDaysLimit)

        for (i in 0..6) {
            viewHolder.containerItems[i].setBackgroundResource(android.R.color.transparent)
            viewHolder.containerItems[i].setOnClickListener(null)
            val weekDate = DateTime(pos).plusDays(i)

            when {
                weekDate.monthOfYear == month && weekDate.year == year -> {

                    when {
                        // Departure and return on the same day get the combined look. This case
                        // must come before the single departure case, which would match too.
                        departureDate != null
                                && returnDate != null
                                && datesAreEqual(DateTime(departureDate), DateTime(returnDate))
                                && datesAreEqual(weekDate, DateTime(departureDate)) -> {
                            setItemIconBoth(viewHolder, i, weekDate.toDate())
                        }
                        departureDate != null && datesAreEqual(weekDate, DateTime(departureDate)) -> {
                            setItemIconFrom(viewHolder, i, weekDate.toDate())
                        }
                        returnDate != null && datesAreEqual(weekDate, DateTime(returnDate)) -> {
                            setItemIconTo(viewHolder, i, weekDate.toDate())
                        }
                        // Earlier than now but not today, so today stays selectable even when
                        // weekDate's time of day is before now.
                        weekDate < dateNow && !datesAreEqual(weekDate, dateNow) -> {
                            setItemInactive(viewHolder, i, weekDate.toDate())
                        }
                        // Strictly later than now plus bookingDaysLimit days. The selected-date
                        // cases above take priority over this check.
                        weekDate > dateNow.plusDays(bookingDaysLimit) -> {
                            setItemOutOfLimit(viewHolder, i, weekDate.toDate())
                        }
                        else -> {
                            setItemActive(viewHolder, i, weekDate.toDate())
                        }
                    }

                }
                else -> {

                    // Days outside the row's month are left blank and, with the listener removed
                    // above, do nothing on tap.
                    viewHolder.dayItems[i].visibility = View.INVISIBLE
                    viewHolder.bottomItems[i].visibility = View.INVISIBLE

                    // True when the limit date falls in this month or earlier: either the month is
                    // within the same year, or the limit is in the previous year with a later
                    // month number. E.g. a limit in month 11 of year Y and a row month of 1 in
                    // year Y+1 gives 11 > 1, and Y+1 matches.
                    val isDateLimitReachedForThisMonth =
                        dateLimit.monthOfYear <= month && dateLimit.year == year
                                || dateLimit.monthOfYear > month && dateLimit.year + 1 == year

                    if (weekDate > dateLimit && isDateLimitReachedForThisMonth) {
                        //find the days that should be greyed out at the end of last month for which we show
                        viewHolder.containerItems[i].setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.colorBgSubscribe
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Draws a selectable day. It shows the number in the weekend or active color and tags the
     * container for clicks. It fills the background when the day lies strictly between departure
     * and return, and shows a label with today's text or the day's price.
     */
    private fun setItemActive(viewHolder: RowViewHolder, position: Int, date: Date) {
        val day = viewHolder.dayItems[position]
        val container = viewHolder.containerItems[position]
        val bottomLabel = viewHolder.bottomItems[position]

        day.visibility = View.VISIBLE
        day.text = date.getDayOfMonth().toString()

        if (position == 5 || position == 6) { // Saturday or Sunday
            day.setTextColor(weekendColor)
            day.setTextColor(weekendColor)
        } else {
            day.setTextColor(ContextCompat.getColor(day.context, R.color.colorActive))
        }

        container.tag = date
        container.isClickable = true
        container.setOnClickListener(viewHolder)

        val departure = departureDate
        val arrival = returnDate
        // Both bounds are exclusive Date comparisons, so the departure and return days themselves
        // are drawn by their own renderers, not here.
        when {
            departure != null && arrival != null
                    && date > departure && date < arrival
            -> {
                container.setBackgroundColor(rangeColor)
            }
            else -> container.setBackgroundColor(Color.TRANSPARENT)
        }

        bottomLabel.visibility = View.VISIBLE
        // The today label shows only when no price is stored for today; when today has a price,
        // the price is shown instead.
        if (shouldShowTodaysText && date.equalDDMMYYYY(Date()) && minPrices[(date.toString(dateFormat))] == null) {
            bottomLabel.text = bottomLabel.context.getString(R.string.today)
        } else {
            val min = minPrices[date.toString(dateFormat)]
            val seats = hasFreeSeats[date.toString(dateFormat)] ?: true

            // Formatted price when showTengeSign is on, else the raw number, else the no-price
            // text or an empty string. E.g. 5000 with the sign turned off becomes 5000 as plain
            // text.
            val textPrice = min?.getPriceString()
                ?.takeIf { showTengeSign }
                ?: min?.toString()
                ?: defaultNoPriceText.orEmpty()

            bottomLabel.text = textPrice

            when {
                // minPriceTextColor is used as a color resource id. Its default, Color.WHITE,
                // equals -1, so -1 means no min-price color was set. When no prices exist,
                // minPrice and min are both null. Only days with free seats take this branch.
                minPrice == min && minPriceTextColor != -1 && seats -> {
                    // When minPrice and min are both null, or both 0, the label gets the today
                    // color instead of the min-price color.
                    if (min != null && min != 0) {
                        bottomLabel.setTextColor(
                            ContextCompat.getColor(
                                bottomLabel.context,
                                minPriceTextColor
                            )
                        )
                    } else {
                        bottomLabel.setTextColor(
                            ContextCompat.getColor(
                                bottomLabel.context,
                                R.color.colorToday
                            )
                        )
                    }
                }
                seats -> bottomLabel.setTextColor(
                    ContextCompat.getColor(
                        bottomLabel.context,
                        R.color.colorActive
                    )
                )
                else -> {
                    // No free seats: the no_seats string wraps the text shown, but an empty label
                    // stays empty.
                    bottomLabel.setTextColor(
                        ContextCompat.getColor(
                            bottomLabel.context,
                            R.color.colorNotSeats
                        )
                    )
                    if (bottomLabel.text != "") {
                        bottomLabel.text =
                            bottomLabel.context.getString(R.string.no_seats, bottomLabel.text.toString())
                    }
                }
            }
        }

    }

    /**
     * Past days get a grey number, no click listener and no price label.
     */
    private fun setItemInactive(viewHolder: RowViewHolder, position: Int, date: Date) {
        val day = viewHolder.dayItems[position]
        val container = viewHolder.containerItems[position]
        val bottomLabel = viewHolder.bottomItems[position]

        day.visibility = View.VISIBLE
        day.text = date.getDayOfMonth().toString()
        day.setTextColor(ContextCompat.getColor(day.context, R.color.colorInactive))
        day.setBackgroundResource(0)

        container.setBackgroundColor(Color.TRANSPARENT)
        container.setOnClickListener(null)
        bottomLabel.visibility = View.INVISIBLE
    }

    /**
     * Draws the departure day. The price label is filled first, then recolored by whichever branch
     * of the icon logic runs.
     */
    private fun setItemIconFrom(viewHolder: RowViewHolder, position: Int, date: Date) {

        val day = viewHolder.dayItems[position]
        val container = viewHolder.containerItems[position]
        val bottomText = viewHolder.bottomItems[position]

        bottomText.visibility = View.VISIBLE
        container.tag = date
        container.isClickable = true
        container.setOnClickListener(viewHolder)

        val min: String? = minPrices?.get(date.toString(dateFormat))?.getPriceString()
            ?.takeIf { showTengeSign } //check if we need formatting to ₸
            ?: minPrices?.get(date.toString(dateFormat))?.toString() //else just int to string
            ?: "" //if still it is nullable - set empty

        // A date absent from hasFreeSeats counts as having seats when it has a price, as in
        // setItemActive.
        val isActive = hasFreeSeats[date.toString(dateFormat)] ?: (min != "")

        bottomText.visibility = View.VISIBLE

        // With seats and a price, the label shows the price. With no seats and no price, it shows
        // the no-price text. Any other combination wraps min, which may be empty, in the no_seats
        // string.
        bottomText.text = when {
            isActive && min != "" -> min
            !isActive && min == "" -> defaultNoPriceText ?: ""
            else -> bottomText.context.getString(R.string.no_seats, min)
        }
        bottomText.setTextColor(
            ContextCompat.getColor(
                bottomText.context,
                R.color.colorCalendarSelectedMinPriceText
            )
        )

        // With an icon, the icon becomes the background and the day number shows only if
        // shouldShowSelectedText is on. Without an icon, the range color fills the cell and the
        // number is always shown.
        departureDateIcon?.let { departureDateIcon ->
            container.background = departureDateIcon
            if (!shouldShowSelectedText) {
                day.visibility = View.INVISIBLE
                // return@let makes let yield Unit, which is not null, so the run fallback below
                // does not also run.
                return@let
            }

            day.configureSelectedTextLabel(date)
            bottomText.setTextColor(this@CalendarAdapter.bottomLabelSelectedColor)
        } ?: run {
            container.setBackgroundColor(rangeColor)
            day.configureSelectedTextLabel(date)
            bottomText.setTextColor(bottomLabelSelectedColor)
        }
    }

    /**
     * Draws the return day the same way setItemIconFrom draws the departure day, but with
     * returnDateIcon. When the icon is shown with text, the label keeps the selected-min-price
     * color rather than bottomLabelSelectedColor.
     */
    private fun setItemIconTo(viewHolder: RowViewHolder, position: Int, date: Date) {
        val day = viewHolder.dayItems[position]
        val container = viewHolder.containerItems[position]
        val bottomText = viewHolder.bottomItems[position]

        bottomText.visibility = View.VISIBLE
        container.tag = date
        container.isClickable = true
        container.setOnClickListener(viewHolder)

        val min: String? = minPrices?.get(date.toString(dateFormat))?.getPriceString()
            ?.takeIf { showTengeSign } //check if we need formatting to ₸
            ?: minPrices?.get(date.toString(dateFormat))?.toString() //else just int to string
            ?: "" //if still it is nullable - set empty

        val isActive = hasFreeSeats[date.toString(dateFormat)] ?: (min != "")

        bottomText.visibility = View.VISIBLE

        bottomText.text = when {
            isActive && min != "" -> min
            !isActive && min == "" -> defaultNoPriceText ?: ""
            else -> bottomText.context.getString(R.string.no_seats, min)
        }
        bottomText.setTextColor(
            ContextCompat.getColor(
                bottomText.context,
                R.color.colorCalendarSelectedMinPriceText
            )
        )

        returnDateIcon?.let { returnDateIcon ->
            container.background = returnDateIcon
            if (!shouldShowSelectedText) {
                day.visibility = View.INVISIBLE
                return@let
            }

            day.configureSelectedTextLabel(date)
        } ?: run {
            container.setBackgroundColor(rangeColor)
            day.configureSelectedTextLabel(date)
            bottomText.setTextColor(bottomLabelSelectedColor)
        }
    }

    /**
     * Draws a day that is both departure and return. Unlike the single-end renderers, it fills the
     * price label only when the icon is set and shouldShowSelectedText is on.
     */
    private fun setItemIconBoth(viewHolder: RowViewHolder, position: Int, date: Date) {

        val day = viewHolder.dayItems[position]
        val container = viewHolder.containerItems[position]
        val bottomText = viewHolder.bottomItems[position]

        container.tag = date
        container.isClickable = true
        container.setOnClickListener(viewHolder)
        bothDatesIcon?.let { bothDatesIcon ->
            container.background = bothDatesIcon
            if (!shouldShowSelectedText) {
                day.visibility = View.INVISIBLE
            } else {
                day.configureSelectedTextLabel(date)
                bottomText.setTextColor(this@CalendarAdapter.bottomLabelSelectedColor)
            }

            if (!shouldShowSelectedText) {
                bottomText.visibility = View.INVISIBLE
                // This return leaves the whole method, so the run fallback is skipped as well and
                // the label stays hidden.
                return
            } else {
                val textPrice = minPrices[date.toString(dateFormat)]?.getPriceString()
                    ?.takeIf { showTengeSign }
                    ?: minPrices[date.toString(dateFormat)]?.toString()
                    ?: defaultNoPriceText.orEmpty()

                bottomText.visibility = View.VISIBLE
                // The price text is wrapped in the no-seats string only when the day has no free
                // seats. A date absent from hasFreeSeats counts as having seats.
                bottomText.text = if (hasFreeSeats[date.toString(dateFormat)] ?: true) {
                    textPrice
                } else {
                    bottomText.context.getString(R.string.no_seats, textPrice)
                }
                bottomText.setTextColor(
                    ContextCompat.getColor(
                        bottomText.context,
                        R.color.colorCalendarSelectedMinPriceText
                    )
                )
            }
        } ?: run {
            // With no icon, the label is shown and raised above its siblings.
            container.setBackgroundColor(rangeColor)
            day.configureSelectedTextLabel(date)
            bottomText.visibility = View.VISIBLE
            bottomText.bringToFront()
            bottomText.setTextColor(bottomLabelSelectedColor)
        }
    }

    /**
     * Days past the booking limit stay visible and tappable. A tap calls onOutOfLimitDateSelected
     * instead of selectDate, so the selection does not change.
     */
    private fun setItemOutOfLimit(viewHolder: RowViewHolder, position: Int, date: Date) {
        val day = viewHolder.dayItems[position]
        val container = viewHolder.containerItems[position]
        val bottomLabel = viewHolder.bottomItems[position]

        day.visibility = View.VISIBLE
        day.text = date.getDayOfMonth().toString()
        day.setTextColor(outOfLimitTextColor)
        day.setBackgroundResource(0)

        container.setBackgroundColor(outOfLimitBgColor)
        container.setOnClickListener { onOutOfLimitDateSelected?.invoke(date) }
        container.isClickable = true

        bottomLabel.visibility = View.INVISIBLE
    }

    /**
     * Headers get the month name, an optional year and caps. Rows reapply the bold setting to
     * every day, then delegate to fillByItems.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            1 -> {
                val headerViewHolder = holder as HeaderViewHolder

                // WeekItem.month is 1-based, hence the minus one. E.g. month 3 with year and caps
                // on gives the third array entry in upper case, followed by a space and the year.
                headerViewHolder.monthName.text = monthNames[items[position].month - 1]
                    .let { monthName ->
                        val monthNameAndYear = monthName + " " + items[position].year
                        val headerText =
                            if (headerIsAllCaps) monthNameAndYear.uppercase(Locale.getDefault()) else monthNameAndYear
                        // With showHeaderYear off, the year is dropped, but the caps setting still
                        // applies.
                        headerText.takeIf { showHeaderYear }
                            ?: if (headerIsAllCaps) monthName.uppercase(Locale.getDefault()) else monthName
                    }


                headerViewHolder.weekDayList.forEach { weekDay ->
                    weekDay.typeface =
                        if (weekDayAreBold) {
                            Typeface.DEFAULT_BOLD
                        } else {
                            Typeface.DEFAULT
                        }
                    weekDay.isAllCaps = weekDaysAreAllCaps
                }
            }
            2 -> {
                val dateViewHolder = holder as RowViewHolder

                dateViewHolder.dayItems.forEach { day ->
                    day.typeface =
                        if (datesAreBold) {
                            Typeface.DEFAULT_BOLD
                        } else {
                            Typeface.DEFAULT
                        }
                }

                // Header items have no start date. A row without one is left as it was and is not
                // filled.
                val firstWeekDay = items[position].startDate ?: return
                val itemYear = items[position].year
                val itemMonth = items[position].month
                fillByItems(
                    dateViewHolder,
                    firstWeekDay,
                    itemYear,
                    itemMonth
                )


            }
        }
    }

    /**
     * Builds the list for monthCount months, starting with the current one. Each month gets a
     * header, then one row per ISO week that touches the month, each row holding that week's
     * Monday. Weeks are found by week-of-weekyear numbers, so a month that crosses a week-based
     * year boundary takes the else branch below.
     */
    private fun generateWeekItems(monthCount: Int): ArrayList<WeekItem> {
        val items = ArrayList<WeekItem>()

        val dateNow = DateTime.now()

        for (i in 0 until monthCount) {

            val monthDate = dateNow.plusMonths(i)
            val month = monthDate.monthOfYear
            val year = monthDate.year

            // Header item: type 1 and no start date.
            items.add(WeekItem(1, month, year))

            val firstDayThisMonth = DateTime(year, month, 1, 0, 0)
            val lastDayThisMonth = firstDayThisMonth.dayOfMonth().withMaximumValue()

            // Joda weeks start on Monday, so days 0 to 6 of a row run from Monday to Sunday.
            val firstWeekOfMonth = firstDayThisMonth.weekOfWeekyear
            val lastWeekOfMonth = lastDayThisMonth.weekOfWeekyear

            when {
                // Whole month inside one week-based year: one row for each week number from first
                // to last.
                firstDayThisMonth.weekyear == lastDayThisMonth.weekyear -> {
                    for (week in firstWeekOfMonth..lastWeekOfMonth) {
                        // Built from DateTime(), so this row date keeps the current time of day
                        // rather than midnight.
                        val firstDayOfWeek =
                            DateTime().withYear(year).withMonthOfYear(month).withWeekOfWeekyear(week)
                                .withDayOfWeek(1)

                        items.add(
                            WeekItem(
                                2,
                                month,
                                year,
                                firstDayOfWeek.toDate()
                            )
                        )
                    }
                }
                else -> {
                    // Either the month's first day sits in the last week of the previous
                    // week-based year, or its last day sits in week 1 of the next one. The first
                    // row comes from the first day itself, so it uses that day's weekyear.
                    val firstDayOfFirstWeek: DateTime = firstDayThisMonth.withWeekOfWeekyear(
                        firstWeekOfMonth
                    ).withDayOfWeek(1)

                    items.add(
                        WeekItem(
                            2,
                            month,
                            year,
                            firstDayOfFirstWeek.toDate()
                        )
                    )

                    // Week number one week after the 1st. A value above lastWeekOfMonth means the
                    // week count wraps to 1 before the month ends.
                    var week = firstDayThisMonth.plusWeeks(1).weekOfWeekyear
                    if (week > lastWeekOfMonth) {
                        // the month ends in the first week of the next week-based year
                        var weeksAhead = 1
                        // Walks forward one week at a time until the week number reaches
                        // lastWeekOfMonth, which is 1. E.g. a month whose 1st is a Sunday in week
                        // 48 gets rows for weeks 48 to 52, then week 1: six rows in all.
                        while (week != lastWeekOfMonth) {
                            week = firstDayThisMonth.plusWeeks(weeksAhead).weekOfWeekyear
                            // Week 1 here belongs to the next week-based year, so its Monday is
                            // built in year + 1. That Monday may still fall inside the current
                            // month.
                            val firstDayOfWeek = if (week == 1) {
                                DateTime().withYear(year + 1)
                                    .withMonthOfYear(1)
                                    .withWeekyear(year + 1)
                                    .withWeekOfWeekyear(week)
                                    .withDayOfWeek(1)
                            } else {
                                DateTime().withYear(year)
                                    .withMonthOfYear(month)
                                    .withWeekyear(year)
                                    .withWeekOfWeekyear(week)
                                    .withDayOfWeek(1)
                            }
                            items.add(
                                WeekItem(
                                    2,
                                    month,
                                    year,
                                    firstDayOfWeek.toDate()
                                )
                            )
                            weeksAhead++
                        }
                    } else {
                        // The month started in the previous week-based year. The remaining weeks,
                        // from the one after the 1st up to the last, are built in this year's week
                        // numbering.
                        for (nextWeek in week..lastWeekOfMonth) {
                            val firstDayOfWeek = DateTime().withYear(year)
                                .withMonthOfYear(month)
                                .withWeekyear(year)
                                .withWeekOfWeekyear(nextWeek)
                                .withDayOfWeek(1)
                            items.add(
                                WeekItem(
                                    2,
                                    month,
                                    year,
                                    firstDayOfWeek.toDate()
                                )
                            )
                        }
                    }
                }
            }
        }

        return items
    }


    /**
     * 1 for headers and 2 for week rows, as set in generateWeekItems.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].itemType
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setSelectionType(selectionType: DateSelectionType) {
        this.selectionType = selectionType
    }

    fun setRangeColor(rangeColor: Int) {
        this.rangeColor = rangeColor
    }

    fun setSimpleRangeSelection(isRangeSelectionSimple: Boolean) {
        this.isRangeSelectionSimple = isRangeSelectionSimple
    }

    fun setSelectedTextColor(selectedTextColor: Int) {
        this.selectedTextColor = selectedTextColor
    }

    fun setMinPriceTextColor(color: Int) {
        this.minPriceTextColor = color
    }


    fun setWeekendColor(weekendColor: Int) {
        this.weekendColor = weekendColor
    }

    fun setBottomLabelTextColor(bottomLabelSelectedColor: Int) {
        this.bottomLabelSelectedColor = bottomLabelSelectedColor
    }

    /**
     * Rebuilds the items for the new count; bookingDaysLimit keeps its current value.
     */
    fun setMonthCount(count: Int) {
        this.monthCount = count
        this.items = generateWeekItems(count)
        notifyDataSetChanged()
    }

    fun setBookingDaysLimit(limit: Int) {
        this.bookingDaysLimit = limit
    }

    fun setSelectionDateType(selectionDateType: SelectionDateType) {
        this.selectionDateType = selectionDateType
    }

    fun setDepartureDateIcon(drawable: Drawable?) {
        this.departureDateIcon = drawable
    }

    fun setReturnDateIcon(drawable: Drawable?) {
        this.returnDateIcon = drawable
    }

    fun setBothDatesIcon(drawable: Drawable?) {
        this.bothDatesIcon = drawable
    }

    fun setHeaderYear(showHeaderYear: Boolean) {
        this.showHeaderYear = showHeaderYear
    }

    fun setTengeSign(showTengeSign: Boolean) {
        this.showTengeSign = showTengeSign
    }

    fun setMinPriceCalendar(minPrices: Map<String, Int?>) {
        this.minPrices = minPrices
        // E.g. prices of 3000, null and 2500 give 2500. An empty map, or one with only null
        // values, gives null.
        this.minPrice = minPrices.filterValues { it != null }.minByOrNull { it.value!! }?.value
    }

    fun setOutOfLimitDateColors(outOfLimitTextColor: Int, outOfLimitBgColor: Int) {
        this.outOfLimitTextColor = outOfLimitTextColor
        this.outOfLimitBgColor = outOfLimitBgColor
    }

    fun setDateFormat(format: String) {
        this.dateFormat = format
    }

    fun setHasFreeSeats(freeSeats: Map<String, Boolean?>) {
        this.hasFreeSeats = freeSeats
    }

    fun setNoPriceText(noPriceText: String?) {
        this.defaultNoPriceText = noPriceText
    }

    fun setHeaderIsAllCaps(headerIsAllCaps: Boolean) {
        this.headerIsAllCaps = headerIsAllCaps
    }

    fun setDatesAreBold(datesAreBold: Boolean) {
        this.datesAreBold = datesAreBold
    }

    fun setWeekDayIsBold(weekDayIsBold: Boolean) {
        weekDayAreBold = weekDayIsBold
    }

    fun setWeekDayIsAllCaps(weekDayIsAllCaps: Boolean) {
        weekDaysAreAllCaps = weekDayIsAllCaps
    }

    fun setShouldSetTodaysText(shouldShowTodaysText: Boolean) {
        this.shouldShowTodaysText = shouldShowTodaysText
    }

    /**
     * The search uses departureDate and returnDate; date only has to be non-null. The match is the
     * first item, which is a month header, whose month equals either selected month, so the
     * earlier of the two wins. The result is 0 when date is null or nothing matches.
     */
    fun getPositionOf(date: Date?): Int? {
        if (date != null) {
            items.forEach { item ->
                if (departureDate != null
                    && item.month == departureDate!!.getMonthOfYear() + 1
                    && item.year == departureDate!!.getYearOfDate()
                ) {
                    return items.indexOf(item)
                }
                if (returnDate != null
                    && item.month == returnDate!!.getMonthOfYear() + 1
                    && item.year == returnDate!!.getYearOfDate()
                ) {
                    return items.indexOf(item)
                }
            }
        }
        return 0
    }

    /**
     * Index of the header of the date's month, or -1 when that month is not in the list. The
     * extension's month is compared after adding one, to line up with WeekItem's 1-based month.
     */
    fun getFirstPosition(date: Date): Int {
        items.forEachIndexed { index, item ->
            if (item.month == (date.getMonthOfYear() + 1)
                && item.year == (date.getYearOfDate())
            ) {
                return index
            }
        }
        return -1
    }
}
