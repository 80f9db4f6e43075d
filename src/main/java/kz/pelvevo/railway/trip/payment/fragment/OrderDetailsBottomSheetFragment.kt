/*
 * Stacks one OrderDetailsView per booking of the order in a vertical LinearLayout built in code.
 * newInstance stores the order as a Parcelable argument, and onCreateView reads it back.
 */
package kz.pelvevo.railway.trip.payment.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kz.pelvevo.railway.R
import kz.pelvevo.railway.order.model.OrderResponse
import kz.pelvevo.railway.trip.payment.view.OrderDetailsView

/** The order's bookings, one OrderDetailsView per leg, in a bottom sheet. */
class OrderDetailsBottomSheetFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            // A null order, or an order without bookings, leaves the sheet empty.
            requireArguments().getParcelable<OrderResponse>(ORDER)?.bookings?.forEach { booking ->
                addView(OrderDetailsView(context).apply {
                    // The string resource formats the departure and arrival stations into the
                    // view's title.
                    setTitle(getString(R.string.direction, booking.stationFrom, booking.stationTo))
                    setOrder(booking)
                })
            }
        }

    companion object {
        private const val ORDER = "order"

        /**
         * A null order is stored as is and yields an empty sheet.
         */
        fun newInstance(order: OrderResponse?) = OrderDetailsBottomSheetFragment().apply { arguments = bundleOf(ORDER to order) }
    }
}
