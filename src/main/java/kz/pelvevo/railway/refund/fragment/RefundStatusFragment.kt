/*
 * Last refund screen: asks the shared RefundViewModel for the order's status and shows the outcome
 * from checkStatusResult. The first check starts when the view is made, and each CheckAgain state
 * starts another, so checks go on as long as the view model keeps emitting CheckAgain. Finish
 * returns to the search form at the root.
 */
package kz.pelvevo.railway.refund.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import kz.pelvevo.railway.R
import kz.pelvevo.railway.base.BaseFragment
import kz.pelvevo.railway.databinding.FragmentRefundStatusBinding
import kz.pelvevo.railway.refund.viewmodel.RefundViewModel
import kz.pelvevo.railway.refund.viewmodel.StatusState
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/** Refund, step 5: the refund's status, asked again while it is in progress. */
class RefundStatusFragment : BaseFragment<FragmentRefundStatusBinding>(FragmentRefundStatusBinding::inflate) {

    private val viewModel: RefundViewModel by sharedViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(getString(R.string.refund_title))
        val orderNumber = requireArguments().getString(RefundInitFragment.ORDER_NUMBER)!!
        with(binding) {
            finishButton.setOnClickListener { navigationListener?.popToRootFragment() }
            viewModel.checkStatusResult.observe(viewLifecycleOwner) { state ->
                progressBar.visibility = if (state is StatusState.Loading || state is StatusState.CheckAgain) View.VISIBLE else View.GONE
                when (state) {
                    is StatusState.Loading -> progressTitle.text = getString(R.string.refund_in_progress)
                    is StatusState.CheckAgain -> viewModel.checkStatus(orderNumber)
                    is StatusState.Success -> show(R.string.refund_done, R.string.refund_done_text)
                    is StatusState.LongSuccess -> show(R.string.refund_accepted, R.string.refund_accepted_text)
                    is StatusState.KtjError -> show(R.string.refund_rejected, R.string.refund_rejected_text)
                    is StatusState.UnknownError -> show(R.string.refund_failed, R.string.unknown_error_message)
                    is StatusState.HttpError -> {
                        show(R.string.refund_failed, R.string.unknown_error_message)
                        handleError(state.exception)
                    }
                }
            }
        }
        // Each creation of the view starts a new check, so a recreated screen asks again.
        viewModel.checkStatus(orderNumber)
    }

    private fun show(title: Int, text: Int) {
        // Sets both title and body text; the spinner is handled by the observer.
        binding.progressTitle.text = getString(title)
        binding.progressText.text = getString(text)
    }

    companion object {
        fun newInstance(orderNumber: String) = RefundStatusFragment().apply {
            arguments = bundleOf(RefundInitFragment.ORDER_NUMBER to orderNumber)
        }
    }
}
