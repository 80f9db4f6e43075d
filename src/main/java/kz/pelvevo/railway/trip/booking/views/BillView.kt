/*
 * Shows the bill for a booking: a total line, a ticket-price line and one row for each extra
 * service that is not free. configure fills the two fixed lines. updateBill rebuilds the service
 * rows from scratch each time it is called, so the list always matches the services passed in
 * last.
 */
package kz.pelvevo.railway.trip.booking.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import kotlinx.android.synthetic.main.view_bill.view.*

import kz.pelvevo.railway.R
import kz.pelvevo.railway.extension.getPriceString
import kz.pelvevo.railway.trip.booking.model.SelectedService
import kz.pelvevo.railway.trip.booking.model.ServiceChargeType

class BillView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_bill, this)
    }

    fun configure(totalPrice: Int, ticketPrice: Int) {
        totalPriceLabel.text = context.getString(R.string.total_sum, getPriceString(totalPrice))
        ticketPriceLabel.configure(context.getString(R.string.ticket), ticketPrice)
    }

    fun updateBill(services: ArrayList<SelectedService>, numberOfPassengers: Int) {
        // Old rows are cleared first, so calling this again after a change does not add duplicate
        // rows.
        billItemsLayout.removeAllViews()

        repeat(services.size) {

            val billItemView = BillItemView(context)
            val title = services[it].type.title(context)
            val price = services[it].price

            // Services priced at zero are skipped and get no row at all.
            if (price != 0) {
                // For per-passenger charges the row also gets the passenger count. Other charge
                // types are shown with the price alone.
                if (services[it].chargeType == ServiceChargeType.PER_PASSENGER) {
                    billItemView.configure(title, price, numberOfPassengers)
                } else {
                    billItemView.configure(title, price)
                }
                billItemsLayout.addView(billItemView)
            }
        }
    }
}
