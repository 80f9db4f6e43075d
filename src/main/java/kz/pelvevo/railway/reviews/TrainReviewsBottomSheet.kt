/*
 * Bottom sheet that loads all reviews of a train through the injected ReviewsService and lists
 * them, with a rating header when a mean is given. After loading, each of the three tab buttons
 * rebuilds the list from the same fetched reviews: all of them, rating 4 or more, or below 4. A
 * failed load shows an alert whose OK closes the sheet.
 */
package kz.pelvevo.railway.reviews

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kz.pelvevo.railway.R
import kz.pelvevo.railway.base.RoundedBottomSheetDialogFragment
import kz.pelvevo.railway.databinding.FragmentTrainReviewsBottomSheetAbBinding
import kz.pelvevo.railway.manager.AlertManager
import kz.pelvevo.railway.reviews.data.Review
import kz.pelvevo.railway.reviews.data.ReviewsService
import org.koin.android.ext.android.inject

/** A train's reviews with its mean rating; the tabs show all of them, the positive (4 and 5) or the negative ones. */
class TrainReviewsBottomSheet : RoundedBottomSheetDialogFragment<FragmentTrainReviewsBottomSheetAbBinding>(
    FragmentTrainReviewsBottomSheetAbBinding::inflate
) {

    private val reviewsService: ReviewsService by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        with(binding) {
            headerTitle.text = getString(R.string.train_reviews_title, args.getString(TRAIN), args.getString(FROM), args.getString(TO))
            close.setOnClickListener { dismiss() }
            // The photo sections and rating header start hidden; only the header is shown again
            // below, and only with a rating.
            allPhotosContainer.isVisible = false
            withPhoto.isVisible = false
            headerTrainReview.isVisible = false
            emptyText.isVisible = false
            reviewsRecycler.layoutManager = LinearLayoutManager(requireContext())
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // runCatching also swallows cancellation; ensureActive then throws it again, so a
            // sheet closed mid-request stops before touching its binding.
            val answer = runCatching { reviewsService.fetchTrainReviews(args.getString(TRAIN).orEmpty()) }
            ensureActive()
            binding.shimmerContainer.isVisible = false
            binding.wagonHeaderLayout.root.isVisible = false
            answer.onSuccess { reviews ->
                reviews.rating?.let {
                    binding.headerTrainReview.isVisible = true
                    // The count is the number of reviews returned, so 12 reviews give the plural
                    // text for 12.
                    binding.headerTrainReview.configure(it, reviews.reviews.size)
                }
                binding.newFeeds.setOnClickListener { show(reviews.reviews) }
                binding.positive.setOnClickListener { show(reviews.reviews.filter { it.rating >= POSITIVE }) }
                // The complement of the positive filter, so a rating left at its default of 0
                // lands here.
                binding.negative.setOnClickListener { show(reviews.reviews.filter { it.rating < POSITIVE }) }
                // The full list is shown first, before any tab is pressed.
                show(reviews.reviews)
            }.onFailure { AlertManager.showErrorAlert(requireContext(), it as? Exception) { dismiss() } }
        }
    }

    /**
     * Each call sets a new adapter; the empty text shows only for an empty list.
     */
    private fun show(reviews: List<Review>) = with(binding) {
        emptyText.setText(R.string.train_reviews_empty)
        emptyText.isVisible = reviews.isEmpty()
        reviewsRecycler.adapter = ReviewsAdapter(reviews, showCarNumber = true)
    }

    companion object {
        private const val TRAIN = "train"
        private const val FROM = "from"
        private const val TO = "to"
        private const val POSITIVE = 4

        fun newInstance(trainNumber: String, departureStation: String, arrivalStation: String) =
            TrainReviewsBottomSheet().apply {
                arguments = bundleOf(TRAIN to trainNumber, FROM to departureStation, TO to arrivalStation)
            }
    }
}
