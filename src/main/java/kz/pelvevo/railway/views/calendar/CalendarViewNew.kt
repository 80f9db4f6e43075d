/*
 * Inflates its layout into itself at construction and keeps no binding, so the week-day row and
 * month list come wholly from that layout.
 */
package kz.pelvevo.railway.views.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import kz.pelvevo.railway.databinding.ViewCalendarNewBinding

/** Newer calendar sheet: week-day names over the month list. */
class CalendarViewNew @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    init {
        ViewCalendarNewBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
