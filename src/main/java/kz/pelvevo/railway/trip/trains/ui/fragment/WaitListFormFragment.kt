/*
 * Hosts the wait-list subscription form as a RecyclerView of delegate rows and acts only as the
 * view of WaitListFormViewModel. Each gesture becomes a WaitListFormAction passed to dispatch, and
 * each WaitListFormUIState observed from state is drawn by render. On view creation it asks for
 * GenerateList with the SubscriptionType from its arguments. SetContent then replaces the rows,
 * while other states open a train sheet, a pushed passenger screen, a dialog, an undo snackbar or
 * the progress dialog. The last submitted rows are kept in items so a passenger click can be
 * turned into that passenger's index among the passenger rows.
 */
package kz.pelvevo.railway.trip.trains.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import kz.galnemex.compositeadapter.CompositeAdapter
import kz.galnemex.compositeadapter.DelegateAdapter
import kz.galnemex.compositeadapter.DelegateAdapterItem
import kz.pelvevo.railway.R
import kz.pelvevo.railway.base.BaseFragment
import kz.pelvevo.railway.databinding.FragmentSaleStartSubscriptionBinding
import kz.pelvevo.railway.databinding.ViewSubscriptionContactFormBinding
import kz.pelvevo.railway.manager.AlertManager
import kz.pelvevo.railway.manager.EventManager
import kz.pelvevo.railway.passengers.fragment.PassengerEditFragment
import kz.pelvevo.railway.trip.booking.fragment.SavedPassengersBookFragment
import kz.pelvevo.railway.trip.trains.data.model.SubscriptionContactFormDelegate
import kz.pelvevo.railway.trip.trains.data.model.SubscriptionPassengerDelegate
import kz.pelvevo.railway.trip.trains.data.model.SubscriptionType
import kz.pelvevo.railway.trip.trains.ui.adapter.BindingHolder
import kz.pelvevo.railway.trip.trains.ui.adapter.SubscriptionPassengerAddDelegateAdapter
import kz.pelvevo.railway.trip.trains.ui.adapter.SubscriptionPassengerDelegateAdapter
import kz.pelvevo.railway.trip.trains.ui.adapter.SubscriptionTrainInfoDelegateAdapter
import kz.pelvevo.railway.trip.trains.ui.adapter.SubscriptionTrainsDelegateAdapter
import kz.pelvevo.railway.trip.trains.ui.adapter.SubscriptionWagonTypeDelegateAdapter
import kz.pelvevo.railway.trip.trains.ui.viewmodel.WaitListFormAction
import kz.pelvevo.railway.trip.trains.ui.viewmodel.WaitListFormUIState
import kz.pelvevo.railway.trip.trains.ui.viewmodel.WaitListFormViewModel
import kz.pelvevo.railway.views.ProgressDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The wait-list form (a list of rows, like the start-of-sales form): trains, car types, passengers, contacts. Once seats
 * appear the server books them for the passengers.
 */
class WaitListFormFragment :
    BaseFragment<FragmentSaleStartSubscriptionBinding>(FragmentSaleStartSubscriptionBinding::inflate) {

    companion object {
        private const val SUBSCRIPTION_TYPE = "subscription_type"

        /**
         * The type is stored as a Parcelable and read back lazily by subscriptionType, so the
         * fragment has to be built here.
         */
        fun newInstance(type: SubscriptionType) = WaitListFormFragment().apply {
            arguments = bundleOf(SUBSCRIPTION_TYPE to type)
        }
    }

    private val viewModel: WaitListFormViewModel by viewModel()
    /**
     * Lazy because requireActivity works only once the fragment is attached.
     */
    private val progressDialog by lazy { ProgressDialog(requireActivity()) }
    /**
     * First read in onViewCreated; a missing argument throws there.
     */
    private val subscriptionType: SubscriptionType by lazy { requireArguments().getParcelable(SUBSCRIPTION_TYPE)!! }
    /**
     * Mirrors the rows last given to the adapter. render updates it before submitList, and the
     * passenger click handler searches it.
     */
    private var items: List<DelegateAdapterItem> = emptyList()

    /**
     * Built once on first use and kept for the fragment's life, so a recreated view gets the same
     * adapter.
     */
    private val adapter by lazy {
        CompositeAdapter.Builder()
            .add(SubscriptionTrainsDelegateAdapter(viewModel::dispatch))
            .add(SubscriptionTrainInfoDelegateAdapter())
            .add(SubscriptionWagonTypeDelegateAdapter(viewModel::dispatch))
            .add(SubscriptionPassengerAddDelegateAdapter(viewModel::dispatch))
            .add(SubscriptionPassengerDelegateAdapter { delegate ->
                val position = items.filterIsInstance<SubscriptionPassengerDelegate>().indexOf(delegate)
                // position counts passenger rows only. With rows [trains, wagon type, passenger A,
                // passenger B], tapping B gives 1. indexOf goes by equality, so equal delegates
                // report the first index, and a row missing from items gives -1.
                viewModel.dispatch(WaitListFormAction.OpenPassengerOptions(position, delegate.passenger))
            })
            .add(ContactFormAdapter(::subscribe))
            .build()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        title = getString(R.string.subscription_wait_list_title)
        binding.contentList.layoutManager = LinearLayoutManager(requireContext())
        binding.contentList.adapter = adapter
        // Observed with the view lifecycle, so render is not called while the view is gone.
        viewModel.state.observe(viewLifecycleOwner, ::render)
        // Dispatched each time the view is created, not only on the first creation.
        viewModel.dispatch(WaitListFormAction.GenerateList(subscriptionType))
    }

    private fun subscribe(form: ViewSubscriptionContactFormBinding) = with(form.contactForm) {
        // The validity flag is passed along instead of being checked here, so the button always
        // dispatches and the view model decides what an invalid form does.
        viewModel.dispatch(WaitListFormAction.SubscribeButtonClicked(isValid(true), getPhone(), getEmail()))
    }

    private fun render(state: WaitListFormUIState) {
        when (state) {
            is WaitListFormUIState.SetContent -> {
                // The view model sends List<Any>; entries that are not DelegateAdapterItem are
                // dropped before they are submitted.
                items = state.items.filterIsInstance<DelegateAdapterItem>()
                // Scrolling waits for submitList's commit callback, so it runs against the new
                // list rather than the old one.
                adapter.submitList(items) { if (state.scrollToTop) binding.contentList.scrollToPosition(0) }
            }
            is WaitListFormUIState.HandleProgress ->
                if (state.state) progressDialog.showDialog() else progressDialog.hideDialog()
            is WaitListFormUIState.SubscriptionSuccess -> {
                EventManager.logEvent(requireContext(), "rw_android_success_subscription_to_waitlist")
                // Pressing OK on the success alert pops this form.
                AlertManager.showOKAlert(
                    requireContext(),
                    getString(R.string.subscription_success_title),
                    getString(R.string.will_inform_if_there_is_free_seat)
                ) { popFragment() }
            }
            is WaitListFormUIState.SubscriptionFailed ->
                handleError(state.errorDetails.exception, state.errorDetails)
            is WaitListFormUIState.ShowTrains -> SubscriptionTrainsBottomSheetFragment().apply {
                // The sheet gets its data and its result callback through properties, not through
                // arguments.
                trains = state.trains
                onTrainsChosen = { viewModel.dispatch(WaitListFormAction.ChooseTrains(it)) }
            }.show(childFragmentManager, SubscriptionTrainsBottomSheetFragment::class.java.name)
            is WaitListFormUIState.RemoveTrainWithCancellationOption ->
                undo(R.string.subscription_train_removed, WaitListFormAction.RestoreDeletedTrain)
            is WaitListFormUIState.RemovePassengerWithCancellationOption ->
                undo(R.string.subscription_passenger_removed, WaitListFormAction.RestoreDeletedPassenger)
            is WaitListFormUIState.SelectPassengers -> navigationListener?.pushFragment(SavedPassengersBookFragment().apply {
                // The chosen saved passenger is sent back to the view model.
                selectSavedPassenger = { viewModel.dispatch(WaitListFormAction.PassengerSelected(it)) }
            })
            // A new passenger joins the saved ones, to be chosen from there
            is WaitListFormUIState.CreatePassenger -> navigationListener?.pushFragment(PassengerEditFragment())
            is WaitListFormUIState.ShowAlert -> AlertManager.showErrorAlert(requireContext(), getString(state.message))
            is WaitListFormUIState.OpenPassengerOptions -> AlertDialog.Builder(requireContext())
                .setItems(arrayOf(getString(R.string.delete))) { _, _ ->
                    viewModel.dispatch(WaitListFormAction.RemovePassenger(state.passenger))
                }
                .show()
        }
    }

    /**
     * Shared by both removals. The snackbar's cancel action dispatches the given restore action;
     * if the snackbar times out, nothing is dispatched.
     */
    private fun undo(message: Int, restore: WaitListFormAction) =
        Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG)
            .setAction(R.string.cancel) { viewModel.dispatch(restore) }
            .show()

    /** The contacts and "subscribe"; [subscribe] is given the form to read. */
    private class ContactFormAdapter(private val subscribe: (ViewSubscriptionContactFormBinding) -> Unit) :
        DelegateAdapter<SubscriptionContactFormDelegate, BindingHolder<ViewSubscriptionContactFormBinding>>(
            SubscriptionContactFormDelegate::class.java
        ) {

        override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            BindingHolder(ViewSubscriptionContactFormBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        // Each bind replaces the click listener, so a recycled holder passes its own binding to
        // subscribe. The model itself supplies nothing here.
        override fun bindViewHolder(
            model: SubscriptionContactFormDelegate,
            viewHolder: BindingHolder<ViewSubscriptionContactFormBinding>,
            payloads: List<DelegateAdapterItem.Payloadable>
        ) = viewHolder.binding.subscribeBtn.setOnClickListener { subscribe(viewHolder.binding) }
    }
}
