/*
 * First refund screen: takes an order number, possibly prefilled, and asks the shared
 * RefundViewModel to send a code for it. When initResult reports SUCCESS, it opens the code screen
 * with the number and the partly hidden phone from the answer; ERROR shows an alert.
 */
package kz.pelvevo.railway.refund.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import kz.pelvevo.railway.R
import kz.pelvevo.railway.base.BaseFragment
import kz.pelvevo.railway.connection.model.ResourceN
import kz.pelvevo.railway.databinding.FragmentRefundInitBinding
import kz.pelvevo.railway.refund.viewmodel.RefundViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/** Refund, step 1: the order's number; the server sends a code to the order's phone. */
class RefundInitFragment : BaseFragment<FragmentRefundInitBinding>(FragmentRefundInitBinding::inflate) {

    private val viewModel: RefundViewModel by sharedViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(getString(R.string.refund_title))
        with(binding) {
            orderNumberField.setText(arguments?.getString(ORDER_NUMBER))
            checkButton.setOnClickListener {
                // A blank field is marked with an error and nothing is sent.
                if (orderNumberField.text.isNullOrBlank()) {
                    orderNumberField.error = getString(R.string.refund_enter_order)
                } else {
                    viewModel.initRefund(orderNumberField.text.toString().trim())
                }
            }
            viewModel.initResult.observe(viewLifecycleOwner) { result ->
                checkButton.isEnabled = result.status != ResourceN.NetworkStatus.LOADING
                when (result.status) {
                    ResourceN.NetworkStatus.SUCCESS -> navigationListener?.pushFragment(
                        RefundAuthFragment.newInstance(orderNumberField.text.toString().trim(), result.data!!.phone)
                    )
                    ResourceN.NetworkStatus.ERROR -> result.details?.let { handleError(it.exception, it) }
                    else -> Unit
                }
            }
        }
    }

    companion object {
        /**
         * Argument key shared by all refund screens for the order number.
         */
        const val ORDER_NUMBER = "order_number"

        /**
         * A null number leaves the field empty.
         */
        fun newInstance(orderNumber: String?) = RefundInitFragment().apply { arguments = bundleOf(ORDER_NUMBER to orderNumber) }
    }
}
