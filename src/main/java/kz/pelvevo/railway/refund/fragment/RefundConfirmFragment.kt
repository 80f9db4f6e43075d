/*
 * Fourth refund screen: reads the chosen tickets from the shared RefundViewModel once, shows them
 * by direction with summed costs, and on confirm sends their numbers with the session id. A
 * SUCCESS on confirmResult opens the status screen for the order.
 */
package kz.pelvevo.railway.refund.fragment

import android.os.Bundle
import android.view.View
import kz.pelvevo.railway.R
import kz.pelvevo.railway.base.BaseFragment
import kz.pelvevo.railway.connection.model.ResourceN
import kz.pelvevo.railway.databinding.FragmentRefundConfirmBinding
import kz.pelvevo.railway.refund.viewmodel.RefundViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/** Refund, step 4: the chosen tickets, what their refund costs and gives back; confirming sends it. */
class RefundConfirmFragment : BaseFragment<FragmentRefundConfirmBinding>(FragmentRefundConfirmBinding::inflate) {

    private val viewModel: RefundViewModel by sharedViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(getString(R.string.refund_confirm))
        val orderNumber = requireArguments().getString(RefundInitFragment.ORDER_NUMBER)!!
        // Read once when the view is made; a later change to the selection does not redraw this
        // screen.
        val tickets = viewModel.selectedTickets.value.orEmpty()
        with(binding) {
            // Forward tickets go to the first layout and the rest to the second. A layout given no
            // tickets hides itself, and false shows every box checked and disabled.
            ticketLayout.configure(tickets.filter { it.forward }, false)
            ticketSecondLayout.configure(tickets.filter { !it.forward }, false)
            refundAlert.text = getString(R.string.refund_alert)
            // Sums over all chosen tickets: fares of 5000 and 3000 are passed as 8000.0.
            refundDetails.text = getString(R.string.refund_details, tickets.sumOf { it.totalAmount }.toFloat(),
                tickets.sumOf { it.ktjFee }.toFloat(), tickets.sumOf { it.pelvevoFee }.toFloat())
            totalSumLabel.text = getString(R.string.refund_total, tickets.sumOf { it.refundAmount.toDouble() }.toFloat())
            confirmButton.setOnClickListener {
                viewModel.confirmRefund(requireArguments().getString(RefundReviewFragment.SESSION_ID)!!, viewModel.getSelectedTicketNumbers())
            }
            viewModel.confirmResult.observe(viewLifecycleOwner) { result ->
                confirmButton.isEnabled = result.status != ResourceN.NetworkStatus.LOADING
                when (result.status) {
                    ResourceN.NetworkStatus.SUCCESS -> navigationListener?.pushFragment(RefundStatusFragment.newInstance(orderNumber))
                    ResourceN.NetworkStatus.ERROR -> result.details?.let { handleError(it.exception, it) }
                    else -> Unit
                }
            }
        }
    }

    companion object {
        fun newInstance(arguments: Bundle) = RefundConfirmFragment().apply { this.arguments = arguments }
    }
}
