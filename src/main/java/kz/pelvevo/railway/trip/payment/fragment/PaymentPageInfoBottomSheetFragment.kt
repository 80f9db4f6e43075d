/*
 * Bottom sheet that shows amounts from a PaymentPageInfo read from its arguments and forwards pay
 * taps to the host. It must be built with newInstance so the argument bundle exists. The host
 * assigns payButtonClicked, and the sheet never dismisses itself on pay. The PaymentPageInfo
 * subtype picks which labels and rows are filled.
 */
package kz.pelvevo.railway.trip.payment.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import kz.pelvevo.railway.R
import kz.pelvevo.railway.base.RoundedBottomSheetDialogFragment
import kz.pelvevo.railway.databinding.FragmentPaymentBillDetailsBottomsheetBinding
import kz.pelvevo.railway.trip.payment.data.model.PaymentPageInfo

class PaymentPageInfoBottomSheetFragment : RoundedBottomSheetDialogFragment<FragmentPaymentBillDetailsBottomsheetBinding>(
    FragmentPaymentBillDetailsBottomsheetBinding::inflate,
) {

    /**
     * Read once, on first access in onViewCreated; requireArguments throws without a bundle, while
     * a missing key gives null.
     */
    private val paymentPageInfo: PaymentPageInfo? by lazy {
        requireArguments().getParcelable(PAYMENT_PAGE_INFO)
    }
    /**
     * Not stored in the arguments, so after the fragment is recreated it stays null until the host
     * sets it again, and pay taps then do nothing.
     */
    var payButtonClicked: (() -> Unit)? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.closeButton.setOnClickListener { dismiss() }
        listOf(binding.payButton, binding.gpayBottomButton).forEach {
            it.setOnClickListener { payButtonClicked?.invoke() }
        }
        // A null info yields false, so the layout's default button visibility stays.
        if (paymentPageInfo?.isGooglePay() == true) {
            binding.apply {
                gpayBottomButton.visibility = View.VISIBLE
                payButton.visibility = View.GONE
            }
        }

        // Captured into a local because a delegated property cannot be smart cast across the
        // branches.
        when (val info = paymentPageInfo) {
            is PaymentPageInfo.SurchargePayment -> {
                binding.apply {
                    toPayNow.text = getString(R.string.str_for_surcharge_with_out_price)
                    infoLayoutTitle.text = getString(R.string.str_for_surcharge_with_out_price)
                    toPayNowAmount.text = info.paymentAmount
                    infoLayoutSubtitle.text = info.paymentAmount
                }
            }
            is PaymentPageInfo.DefaultPayment -> {
                binding.apply {
                    toPayNowAmount.text = info.paymentAmount
                    infoLayoutSubtitle.text = info.paymentAmount
                }
            }
            is PaymentPageInfo.PrePayment -> {
                binding.apply {
                    // Only this branch reveals the surcharge rows.
                    surchargeAmount.visibility = View.VISIBLE
                    leftSurcharge.visibility = View.VISIBLE
                    toPayNowAmount.text = info.currentPaymentAmount
                    surchargeAmount.text = info.surchargePaymentAmount
                    infoLayoutSubtitle.text = info.currentPaymentAmount
                }
            }
            else -> {}
        }
    }

    companion object {
        private const val PAYMENT_PAGE_INFO = "payment_page_info"

        fun newInstance(paymentPageInfo: PaymentPageInfo): PaymentPageInfoBottomSheetFragment {
            return PaymentPageInfoBottomSheetFragment().apply {
                arguments = bundleOf(PAYMENT_PAGE_INFO to paymentPageInfo)
            }
        }
    }
}
