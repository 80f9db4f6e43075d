/*
 * Screen listing the user's wait-list subscriptions. It starts the load in the view model, keeps
 * the last list in a field for the adapter, and reacts to each UI state: the loader, the empty
 * notice, errors, the options sheet for a row, and opening the wait-list form to change a
 * subscription. Row option buttons and the sheet's callbacks go back to the view model, which
 * answers with new states.
 */
package kz.pelvevo.railway.subscriptions.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kz.pelvevo.railway.R
import kz.pelvevo.railway.base.BaseFragment
import kz.pelvevo.railway.databinding.FragmentSubscriptionsBinding
import kz.pelvevo.railway.databinding.SubscribedTrainViewBinding
import kz.pelvevo.railway.subscriptions.models.SubscribedTrain
import kz.pelvevo.railway.subscriptions.ui.viewModels.SubscriptionsUIState
import kz.pelvevo.railway.subscriptions.ui.viewModels.SubscriptionsViewModel
import kz.pelvevo.railway.trip.trains.data.model.SubscriptionType
import kz.pelvevo.railway.trip.trains.ui.adapter.BindingHolder
import kz.pelvevo.railway.trip.trains.ui.fragment.WaitListFormFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/** My subscriptions (the drawer's item): the wait-list subscriptions of the signed-in user; each one's options sheet. */
class SubscriptionsFragment : BaseFragment<FragmentSubscriptionsBinding>(FragmentSubscriptionsBinding::inflate) {

    private val viewModel: SubscriptionsViewModel by viewModel()
    /**
     * Copy of the view model's latest list; the adapter reads only this field and redraws fully on
     * each change.
     */
    private var subscriptions: List<SubscribedTrain> = emptyList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        title = getString(R.string.subscriptions_title)
        binding.contentList.layoutManager = LinearLayoutManager(requireContext())
        // The adapter is a property built with the fragment, so a recreated view reuses the same
        // instance.
        binding.contentList.adapter = adapter
        viewModel.subscriptions.observe(viewLifecycleOwner) {
            subscriptions = it
            adapter.notifyDataSetChanged()
        }
        // The empty notice shows only while the latest state is Empty; any later state, such as
        // loading for a delete, hides it again.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            binding.emptyAlertContainer.isVisible = state is SubscriptionsUIState.Empty
            binding.emptyIcon.isVisible = state is SubscriptionsUIState.Empty
            when (state) {
                is SubscriptionsUIState.HandleLoading -> binding.progressBar.isVisible = state.isLoading
                is SubscriptionsUIState.Failed -> handleError(state.errorDetails.exception, state.errorDetails)
                is SubscriptionsUIState.ToastError ->
                    Toast.makeText(requireContext(), state.errorDetails.exception.getErrorMessage(), Toast.LENGTH_LONG).show()
                is SubscriptionsUIState.OpenSubscribedTrainOption -> SubscribedTrainOptionBottomSheetFragment().apply {
                    subscribedTrain = state.subscribedTrain
                    // Deleting and editing from the sheet go to the view model, which reports back
                    // through state.
                    onDelete = { viewModel.delete(it) }
                    onEdit = { viewModel.showTrains(it) }
                }.show(childFragmentManager, SubscribedTrainOptionBottomSheetFragment::class.java.name)
                is SubscriptionsUIState.SubscriptionTrains -> navigationListener?.pushFragment(
                    WaitListFormFragment.newInstance(
                        SubscriptionType.UpdateSubscription(state.directionId, state.trains, state.subscribedTrain)
                    )
                )
                else -> Unit
            }
        }
        // Runs on every view creation, so returning to this screen, for example from the wait-list
        // form, fetches the list again.
        viewModel.loadSubscriptions()
    }

    private val adapter = object : RecyclerView.Adapter<BindingHolder<SubscribedTrainViewBinding>>() {
        override fun getItemCount() = subscriptions.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            BindingHolder(SubscribedTrainViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        // Train numbers are joined with commas, so ["001", "003"] gives "001, 003", and a null
        // date is passed to the string resource as an empty string.
        override fun onBindViewHolder(holder: BindingHolder<SubscribedTrainViewBinding>, position: Int) = with(holder.binding) {
            val subscription = subscriptions[position]
            trainNumberAndDate.text = getString(
                R.string.subscribed_train_number_and_date,
                subscription.trainNumbers.joinToString(", "),
                subscription.departureDate.orEmpty()
            )
            trainRoute.text = subscription.route
            // bindingAdapterPosition is read at click time, so it gives the row's current place
            // after list changes; the subscription is the one captured at bind.
            optionsButton.setOnClickListener { viewModel.openOptions(holder.bindingAdapterPosition, subscription) }
        }
    }
}
