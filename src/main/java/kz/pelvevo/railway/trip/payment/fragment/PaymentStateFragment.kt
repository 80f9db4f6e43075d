/*
 * Shows how an order's payment ended from two arguments: the order id and whether it was paid.
 * That flag selects the icon, heading and description. Both outcomes offer the way back to the
 * root screen. Only the unpaid one shows the button back to the train list. Navigation goes
 * through BaseFragment's navigationListener.
 */
package kz.pelvevo.railway.trip.payment.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import kz.pelvevo.railway.R
import kz.pelvevo.railway.base.BaseFragment
import kz.pelvevo.railway.databinding.FragmentPaymentStateBinding

/** How the payment of an order ended: paid, or not paid in time (the booking is cancelled). */
class PaymentStateFragment : BaseFragment<FragmentPaymentStateBinding>(FragmentPaymentStateBinding::inflate) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing id shows as an empty order number.
        val orderId = requireArguments().getString(ORDER_ID).orEmpty()
        // A missing flag reads as false, which gives the not-paid screen.
        val isSuccess = requireArguments().getBoolean(IS_SUCCESS)
        setTitle(getString(R.string.order_number, orderId))
        with(binding) {
            ivPaymentState.setImageResource(if (isSuccess) R.drawable.ic_payment_success else R.drawable.ic_payment_fail)
            tvPaymentState.text = getString(if (isSuccess) R.string.payment_state_paid else R.string.payment_state_not_paid)
            // Both descriptions are formatted with the order id.
            tvPaymentStateDescription.text = getString(
                if (isSuccess) R.string.payment_state_paid_description else R.string.payment_state_not_paid_description,
                orderId
            )
            // An unpaid order is cancelled: the button leads back to the train list to book again.
            btnPaymentState.isVisible = !isSuccess
            // The text is set even when the button is hidden.
            btnPaymentState.text = getString(R.string.payment_state_search_again)
            // Pops back to the fragment stack whose id is TRAINS_FRAGMENT_STACK_ID.
            btnPaymentState.setOnClickListener { navigationListener?.popToSpecificFragment(TRAINS_FRAGMENT_STACK_ID) }
            // With no navigationListener, these clicks do nothing.
            btnToMainPage.setOnClickListener { navigationListener?.popToRootFragment() }
        }
    }

    companion object {
        private const val ORDER_ID = "order_id"
        private const val IS_SUCCESS = "is_success"
        private const val TRAINS_FRAGMENT_STACK_ID = 1

        fun newInstance(orderId: String, isSuccess: Boolean) = PaymentStateFragment().apply {
            arguments = bundleOf(ORDER_ID to orderId, IS_SUCCESS to isSuccess)
        }
    }
}
