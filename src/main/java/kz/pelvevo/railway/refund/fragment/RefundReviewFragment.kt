/*
 * Third refund screen: fills two RefundBookingViews from refundTicketsState and reports each box
 * change to the shared RefundViewModel's selectTicket. Continuing needs at least one ticket
 * selected, and it passes this screen's own arguments, the order number and session id, on to the
 * confirm screen.
 */
package kz.pelvevo.railway.refund.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import kz.pelvevo.railway.R
import kz.pelvevo.railway.base.BaseFragment
import kz.pelvevo.railway.databinding.FragmentRefundReviewBinding
import kz.pelvevo.railway.refund.viewmodel.RefundTicketsState
import kz.pelvevo.railway.refund.viewmodel.RefundViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/** Refund, step 3: the tickets to refund, chosen from those of the order that can be refunded. */
class RefundReviewFragment : BaseFragment<FragmentRefundReviewBinding>(FragmentRefundReviewBinding::inflate) {

    private val viewModel: RefundViewModel by sharedViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(getString(R.string.refund_choose))
        // The selection starts empty each time the view is made, matching the boxes, which
        // configure draws unchecked when selectable.
        viewModel.clearSelectedTickets()
        with(binding) {
            ticketsContainer.ticketChecked = viewModel::selectTicket
            // Both trains report to the same selection.
            ticketsBackContainer.ticketChecked = viewModel::selectTicket
            viewModel.refundTicketsState.observe(viewLifecycleOwner) { state ->
                when (state) {
                    is RefundTicketsState.TicketsOneWay -> {
                        ticketsContainer.configure(state.tickets, true)
                        // An empty list hides the second view for a one-way order.
                        ticketsBackContainer.configure(emptyList(), true)
                    }
                    is RefundTicketsState.TicketsRoundTrip -> {
                        ticketsContainer.configure(state.there, true)
                        // Round trip: outbound tickets above, return tickets below.
                        ticketsBackContainer.configure(state.back, true)
                    }
                    is RefundTicketsState.TicketsTransfer -> {
                        ticketsContainer.configure(state.first, true)
                        ticketsBackContainer.configure(state.second, true)
                    }
                }
            }
            submitButton.setOnClickListener {
                // With nothing selected the tap does nothing.
                if (viewModel.getSelectedTicketNumbers().isNotEmpty()) {
                    navigationListener?.pushFragment(RefundConfirmFragment.newInstance(requireArguments()))
                }
            }
        }
    }

    companion object {
        /**
         * Read by the confirm screen from the arguments passed on to it.
         */
        const val SESSION_ID = "session_id"

        fun newInstance(orderNumber: String, sessionId: String) = RefundReviewFragment().apply {
            arguments = bundleOf(RefundInitFragment.ORDER_NUMBER to orderNumber, SESSION_ID to sessionId)
        }
    }
}
