/*
 * Bottom sheet that loads the reviews of one car type of a train from ReviewsService and lists
 * them with car numbers. The train number, id (sent as the car variant) and type come from
 * newInstance; the type is only localized for the heading. A failed load shows an alert whose OK
 * closes the sheet.
 */
package kz.pelvevo.railway.reviews

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kz.pelvevo.railway.R
import kz.pelvevo.railway.base.RoundedBottomSheetDialogFragment
import kz.pelvevo.railway.databinding.FragmentCarReviewsBottomSheetBinding
import kz.pelvevo.railway.extensions.localizeCarType
import kz.pelvevo.railway.manager.AlertManager
import kz.pelvevo.railway.reviews.data.ReviewsService

/** The reviews of one car type of a train, each with the number of the car it was written in. */
class CarReviewsBottomSheet : RoundedBottomSheetDialogFragment<FragmentCarReviewsBottomSheetBinding>(
    FragmentCarReviewsBottomSheetBinding::inflate
) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        with(binding) {
            headerTitle.setText(R.string.car_reviews_title)
            carTypeText.text = args.getString(TYPE).localizeCarType(requireContext())
            close.setOnClickListener { dismiss() }
            emptyText.isVisible = false
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // runCatching also catches cancellation, so it is thrown again; otherwise a sheet
            // closed mid-request would go on to touch its destroyed binding.
            val reviews = runCatching {
                ReviewsService.createService().fetchCarReviews(args.getString(TRAIN).orEmpty(), args.getString(ID).orEmpty())
            }.onFailure { if (it is CancellationException) throw it }
            // Hidden for both outcomes.
            binding.progressBar.isVisible = false
            reviews.onSuccess {
                binding.emptyText.setText(R.string.car_reviews_empty)
                // The empty text shows only when the list is empty.
                binding.emptyText.isVisible = it.isEmpty()
                binding.reviewsRecycler.adapter = ReviewsAdapter(it, showCarNumber = true)
            }.onFailure { AlertManager.showErrorAlert(requireContext(), it as? Exception) { dismiss() } }
        }
    }

    companion object {
        private const val TRAIN = "train"
        private const val ID = "id"
        private const val TYPE = "type"

        fun newInstance(trainNumber: String, id: String, type: String) = CarReviewsBottomSheet().apply {
            arguments = bundleOf(TRAIN to trainNumber, ID to id, TYPE to type)
        }
    }
}
