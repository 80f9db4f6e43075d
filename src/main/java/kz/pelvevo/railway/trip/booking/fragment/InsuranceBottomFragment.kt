/*
 * Bottom sheet that shows a fixed text about the insurance service, taken from a string resource.
 */
package kz.pelvevo.railway.trip.booking.fragment

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import kz.pelvevo.railway.R
import kz.pelvevo.railway.base.RoundedBottomSheetDialogFragment
import kz.pelvevo.railway.databinding.FragmentInsuranceBottomBinding

/** The insurance service's terms, from the contacts screen's service line. */
class InsuranceBottomFragment :
    RoundedBottomSheetDialogFragment<FragmentInsuranceBottomBinding>(FragmentInsuranceBottomBinding::inflate) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Nothing is loaded here, so the progress bar is hidden as soon as the view exists.
        binding.progressBar.isVisible = false
        binding.content.text = getString(R.string.insurance_description)
    }

    companion object {
        fun newInstance() = InsuranceBottomFragment()
    }
}
