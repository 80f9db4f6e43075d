package kz.pelvevo.railway.trip.booking.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.galnemex.extensionkit.priceString
import kz.pelvevo.railway.databinding.ViewBillItemBinding

/** One line of the bill: what, and its price (times the passengers, when a count is given). */
class BillItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr) {

    private val binding = ViewBillItemBinding.inflate(LayoutInflater.from(context), this, true)

    fun configure(title: String, price: Int?, numberOfPassengers: Int = 1) {
        binding.titleLabel.text = if (numberOfPassengers > 1) "$title × $numberOfPassengers" else title
        binding.priceLabel.text = ((price ?: 0) * numberOfPassengers).priceString
    }
}
