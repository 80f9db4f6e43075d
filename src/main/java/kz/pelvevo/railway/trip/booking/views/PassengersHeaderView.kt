package kz.pelvevo.railway.trip.booking.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The head of the passengers step. */
class PassengersHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)
