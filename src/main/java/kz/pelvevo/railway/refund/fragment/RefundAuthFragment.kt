/*
 * Second refund screen: shows where the code went, sends the typed code to the shared
 * RefundViewModel and moves on to choosing tickets when authResult reports Success. Its arguments,
 * the order number and the phone, come from newInstance.
 */
package kz.pelvevo.railway.refund.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import kz.pelvevo.railway.R
import kz.pelvevo.railway.base.BaseFragment
import kz.pelvevo.railway.databinding.FragmentRefundAuthBinding
import kz.pelvevo.railway.refund.viewmodel.AuthState
import kz.pelvevo.railway.refund.viewmodel.RefundViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/** Refund, step 2: the code from the SMS opens the refund session. */
class RefundAuthFragment : BaseFragment<FragmentRefundAuthBinding>(FragmentRefundAuthBinding::inflate) {

    private val viewModel: RefundViewModel by sharedViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(getString(R.string.refund_title))
        // Set by newInstance; the screen throws at once if it was built without it.
        val orderNumber = requireArguments().getString(RefundInitFragment.ORDER_NUMBER)!!
        with(binding) {
            messageLabel.text = getString(R.string.refund_code_sent, requireArguments().getString(PHONE))
            // Asks for another code for the same order through the shared view model.
            resendLabel.setOnClickListener { viewModel.initRefund(orderNumber) }
            continueButton.setOnClickListener { viewModel.loadRefundTickets(codeField.text.toString().trim()) }
            // Success carries the session id that the review and confirm screens need for
            // confirmRefund.
            viewModel.authResult.observe(viewLifecycleOwner) { state ->
                when (state) {
                    is AuthState.Success ->
                        navigationListener?.pushFragment(RefundReviewFragment.newInstance(orderNumber, state.sessionId))
                    is AuthState.Error -> {
                        // The rejected code is cleared so a new one can be typed.
                        codeField.text = null
                        handleError(state.details.exception, state.details)
                    }
                }
            }
        }
    }

    companion object {
        private const val PHONE = "phone"

        fun newInstance(orderNumber: String, phone: String) = RefundAuthFragment().apply {
            arguments = bundleOf(RefundInitFragment.ORDER_NUMBER to orderNumber, PHONE to phone)
        }
    }
}
