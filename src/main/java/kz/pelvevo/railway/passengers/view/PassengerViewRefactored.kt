package kz.pelvevo.railway.passengers.view

import android.content.Context
import android.util.AttributeSet

/** The passenger form of the saved-passenger editor (fragment_passenger_blank): the booking's form under its newer name. */
class PassengerViewRefactored @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    PassengerView(context, attrs, defStyleAttr)
