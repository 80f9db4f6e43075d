/*
 * Builds its view in code instead of from a binding: a white ScrollView around a vertical
 * LinearLayout. For each booking in turn, the layout gets a BookedTrainView and then a
 * PassengerHeaderView.
 */
package kz.pelvevo.railway.order.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import kz.pelvevo.railway.R
import kz.pelvevo.railway.base.BaseFragment
import kz.pelvevo.railway.notification.views.PassengerHeaderView
import kz.pelvevo.railway.order.model.OrderResponse
import kz.pelvevo.railway.views.BookedTrainView

/** An order's trains, each with its status, its countdown while unpaid, and its tickets (or passengers). */
class OrderDetailsFragment : BaseFragment<ViewBinding>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The order comes only from the bundle set by newInstance; without it, requireArguments or
        // !! throws.
        val order = requireArguments().getParcelable<OrderResponse>(ORDER)!!
        setTitle(getString(R.string.order_with_number, order.orderId))
        val content = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        order.bookings.forEach { booking ->
            content.addView(BookedTrainView(requireContext()).apply { configure(booking) })
            content.addView(PassengerHeaderView(requireContext()).apply { configure(booking, true) })
        }
        // A ScrollView holds a single child, so all the rows go into content first.
        return ScrollView(requireContext()).apply {
            setBackgroundResource(android.R.color.white)
            addView(content)
        }
    }

    companion object {
        private const val ORDER = "order"

        /**
         * The order is stored as a Parcelable under ORDER, so it survives the fragment being
         * recreated.
         */
        fun newInstance(order: OrderResponse) = OrderDetailsFragment().apply { arguments = bundleOf(ORDER to order) }
    }
}
