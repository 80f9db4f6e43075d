/*
 * Shows the user's orders from OrderViewModel's LiveData in two RecyclerViews, each with its own
 * OrderAdapter, with a segmented tab to switch between them. Orders are fetched only for a
 * signed-in user; otherwise the empty state shows the sign-in text. A tap opens the order's
 * details or, while the order is booked, its payment screen.
 */
package kz.pelvevo.railway.order.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import kz.pelvevo.railway.R
import kz.pelvevo.railway.base.BaseFragment
import kz.pelvevo.railway.base.model.ErrorDetails
import kz.pelvevo.railway.databinding.FragmentOrderListBinding
import kz.pelvevo.railway.extensions.leftTimeInMillis
import kz.pelvevo.railway.manager.EventManager
import kz.pelvevo.railway.order.adapter.OrderAdapter
import kz.pelvevo.railway.order.model.OrderResponse
import kz.pelvevo.railway.order.model.PayBookedParams
import kz.pelvevo.railway.order.viewModel.OrderViewModel
import kz.pelvevo.railway.trip.payment.fragment.PaymentFragment
import kz.pelvevo.railway.utils.Utils
import org.koin.androidx.viewmodel.ext.android.viewModel

/** My orders: the active ones and the past ones, each in its tab. */
class OrderListFragment : BaseFragment<FragmentOrderListBinding>(FragmentOrderListBinding::inflate) {

    private val viewModel: OrderViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(getString(R.string.my_orders))
        EventManager.logEvent(activity, "UserOpenOrdersFragment")
        with(binding) {
            viewModel = this@OrderListFragment.viewModel
            // Lets the layout's bindings observe the view model's LiveData for the view's
            // lifetime.
            lifecycleOwner = viewLifecycleOwner
            val active = OrderAdapter(::openOrder)
            val past = OrderAdapter(::openOrder)
            orderList.layoutManager = LinearLayoutManager(requireContext())
            orderList.adapter = active
            inactiveOrdersList.layoutManager = LinearLayoutManager(requireContext())
            inactiveOrdersList.adapter = past
            // Segment 0 shows swipe and hides the past list; any other index does the reverse.
            activeOrPastTabs.setSegments(getString(R.string.orders_active), getString(R.string.orders_past)) { showPast ->
                swipe.visibility = if (showPast == 0) View.VISIBLE else View.GONE
                inactiveOrdersList.visibility = if (showPast == 0) View.GONE else View.VISIBLE
            }
            startSearchButton.setOnClickListener { navigationListener?.popToRootFragment() }
            swipe.setOnRefreshListener { this@OrderListFragment.viewModel.fetchOrders() }

            // Inside with(binding), viewModel names the binding's variable, so this local holds
            // the fragment's model for the observers below.
            val viewModel = this@OrderListFragment.viewModel
            viewModel.activeOrders.observe(viewLifecycleOwner) {
                active.setOrders(it)
                // Set only when active orders arrive: the empty state is shown when they are empty
                // and the past adapter holds no rows at that moment.
                noContentNewLayout.visibility = if (it.isEmpty() && past.itemCount == 0) View.VISIBLE else View.GONE
            }
            viewModel.pastOrders.observe(viewLifecycleOwner) { past.setOrders(it) }
            viewModel.isLoading.observe(viewLifecycleOwner) { swipe.isRefreshing = it }
            // Failures are reported under the orders endpoint path.
            viewModel.error.observe(viewLifecycleOwner) { handleError(it, ErrorDetails("api/orders/", "", it)) }

            if (Utils.isAuthorized(requireContext())) {
                viewModel.fetchOrders()
            } else {
                noContentSubtitle.text = getString(R.string.orders_sign_in)
                noContentNewLayout.visibility = View.VISIBLE
            }
        }
    }

    /** An order opens its trains with their tickets; one that waits for its payment continues to it, with the time left. */
    private fun openOrder(order: OrderResponse) {
        // A "BOOKED" order opens payment with the first booking's leftTime, or its expiresIn when
        // leftTime is null, converted to milliseconds. With no bookings, or with neither value
        // set, the time is 0. Any other status opens the details.
        navigationListener?.pushFragment(
            if (order.orderStatus != "BOOKED") OrderDetailsFragment.newInstance(order)
            else PaymentFragment.newInstance(PayBookedParams(order.orderId, order.shopId, order, order.isRoundTrip,
                order.bookings.firstOrNull()?.run { leftTime ?: expiresIn }?.leftTimeInMillis() ?: 0))
        )
    }

    companion object {
        fun newInstance() = OrderListFragment()
    }
}
