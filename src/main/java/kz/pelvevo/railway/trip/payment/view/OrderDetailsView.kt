/*
 * Fills a booking's text fields and a passenger list through an inline RecyclerView adapter.
 * setTitle and setOrder can be called in either order after construction. Each setOrder call
 * installs a new layout manager and adapter.
 */
package kz.pelvevo.railway.trip.payment.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kz.pelvevo.railway.databinding.ItemOrderDetailsPassengerBinding
import kz.pelvevo.railway.databinding.ViewOrderDetailsBinding
import kz.pelvevo.railway.order.model.Booking

/** One booking of the order: the title (its direction), train, departure, arrival and the passengers with their seats. */
class OrderDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated into this view itself, because attachToRoot is true.
     */
    private val binding = ViewOrderDetailsBinding.inflate(LayoutInflater.from(context), this, true)

    fun setTitle(title: String) {
        binding.detailsTitle.text = title
    }

    fun setOrder(booking: Booking) {
        // Blank parts are dropped. With train "12", car type "" and car "05", the text is "12,
        // 05".
        binding.trainInfText.text = listOf(booking.trainNumber, booking.carType, booking.carNumber)
            .filter { it.isNotBlank() }.joinToString(", ")
        binding.departureText.text = booking.depDate
        binding.arrivalText.text = booking.arrDate
        // Null passengers give an empty list. Each line is "name, seat", built once here.
        val lines = booking.passengers.orEmpty().map { "${it.name}, ${it.seat}" }
        binding.passengersRecycler.layoutManager = LinearLayoutManager(context)
        binding.passengersRecycler.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = lines.size

            // The holder keeps no references, so the binding is looked up again on every bind.
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                ItemOrderDetailsPassengerBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
            ) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // Binds the text computed in setOrder for this position.
                ItemOrderDetailsPassengerBinding.bind(holder.itemView).passengerInfo.text = lines[position]
            }
        }
    }
}
