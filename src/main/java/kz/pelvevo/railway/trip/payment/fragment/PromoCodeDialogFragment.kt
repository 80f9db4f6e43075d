/*
 * Passes the typed code and the order id from the arguments to ApplyPromoCode, which is injected
 * through Koin, and then dismisses. The caller sets onApplied and onError after newInstance. They
 * are not saved with the arguments, so a recreated dialog reports to no one.
 */
package kz.pelvevo.railway.trip.payment.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kz.pelvevo.railway.R
import kz.pelvevo.railway.databinding.DialogPromoCodeBinding
import kz.pelvevo.railway.trip.payment.data.model.PromoCodeParams
import kz.pelvevo.railway.trip.payment.data.model.PromoCodeResponse
import kz.pelvevo.railway.trip.payment.domain.ApplyPromoCode
import org.koin.android.ext.android.inject

/**
 * The promo code of a booked order: the code typed is checked and applied to the order; the new amount or the
 * error goes to [onApplied] / [onError] (plain fields, as CustomAlertDialog's callbacks).
 */
class PromoCodeDialogFragment : DialogFragment() {

    /**
     * Null callbacks make the result go nowhere.
     */
    var onApplied: ((PromoCodeResponse) -> Unit)? = null
    var onError: ((Exception) -> Unit)? = null

    private val applyPromoCode: ApplyPromoCode by inject()
    private var binding: DialogPromoCodeBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DialogPromoCodeBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The local copy lets the click listeners use it without repeated null checks.
        val binding = binding ?: return
        binding.enterCodeText.text = getString(R.string.promo_code_enter)
        binding.cancelText.text = getString(R.string.promo_code_cancel)
        binding.recalculateText.text = getString(R.string.promo_code_recalculate)
        binding.cancelText.setOnClickListener { dismiss() }
        binding.recalculateText.setOnClickListener {
            // Whitespace is trimmed. An empty code does nothing and leaves the dialog open.
            val code = binding.promoCodeEdit.text.toString().trim()
            if (code.isEmpty()) return@setOnClickListener
            // A missing order id is sent as an empty string.
            val orderId = requireArguments().getString(ORDER_ID).orEmpty()
            // Runs in the fragment's lifecycleScope, so destroying the fragment cancels the call.
            lifecycleScope.launch {
                applyPromoCode(PromoCodeParams(code, orderId)) { result ->
                    result.fold({ onApplied?.invoke(it) }, { onError?.invoke(it ?: IllegalStateException(code)) })
                }
                // Dismisses after applyPromoCode returns, whatever its result.
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the destroyed view is not held.
        binding = null
    }

    companion object {
        private const val ORDER_ID = "order_id"

        fun newInstance(orderId: String) = PromoCodeDialogFragment().apply { arguments = bundleOf(ORDER_ID to orderId) }
    }
}
