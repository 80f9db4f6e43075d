/*
 * Bottom sheet that shows one subscription's route and hands the chosen action back to its opener
 * through callbacks; the opener sets the subscription and both callbacks before showing it.
 */
package kz.pelvevo.railway.subscriptions.ui.fragments

import android.os.Bundle
import android.view.View
import kz.pelvevo.railway.base.RoundedBottomSheetDialogFragment
import kz.pelvevo.railway.databinding.FragmentSubscribedTrainOptionBottomsheetBinding
import kz.pelvevo.railway.subscriptions.models.SubscribedTrain

/** The options of one subscription: delete it, or change and renew it. */
class SubscribedTrainOptionBottomSheetFragment :
    RoundedBottomSheetDialogFragment<FragmentSubscribedTrainOptionBottomsheetBinding>(
        FragmentSubscribedTrainOptionBottomsheetBinding::inflate
    ) {

    var subscribedTrain: SubscribedTrain? = null
    var onDelete: ((SubscribedTrain) -> Unit)? = null
    var onEdit: ((SubscribedTrain) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no subscription set, the sheet closes at once, since it has nothing to show.
        val subscription = subscribedTrain ?: return dismiss()
        binding.direction.text = subscription.route
        binding.closeButton.setOnClickListener { dismiss() }
        // Each action runs its callback first, then closes the sheet; when the callback is null,
        // the button only closes it.
        binding.deleteButton.setOnClickListener {
            onDelete?.invoke(subscription)
            dismiss()
        }
        binding.editButton.setOnClickListener {
            onEdit?.invoke(subscription)
            dismiss()
        }
    }
}
