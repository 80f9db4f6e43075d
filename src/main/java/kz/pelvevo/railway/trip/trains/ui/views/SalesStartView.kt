package kz.pelvevo.railway.trip.trains.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import kz.pelvevo.railway.R
import kz.pelvevo.railway.databinding.ViewStartSaleBinding

/** The offer of a route and day with no seat to buy: subscribe to the wait list or to the start of sales. */
class SalesStartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewStartSaleBinding.inflate(LayoutInflater.from(context), this, true)

    /** [day] as the user reads it. */
    fun configure(day: String) = with(binding) {
        title.text = context.getString(R.string.no_tickets)
        allowedSaleDay.text = day
        subscribeContent.text = context.getString(R.string.subscription_option_title)
    }

    fun setSubscribe(subscribe: () -> Unit) = binding.subscribeButton.setOnClickListener { subscribe() }
}
