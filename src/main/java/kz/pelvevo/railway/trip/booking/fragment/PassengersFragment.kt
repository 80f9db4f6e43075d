/*
 * Collects passenger data for each picked seat before the contacts step. The fragment keeps its
 * own passenger list, seeded once from the trip view model, and hands it to the adapter. It copies
 * form contents back into that list before leaving for saved passengers or for the next step. A
 * picked saved passenger replaces one entry through a callback, and the finished list is stored in
 * the shared TripViewModel.
 */
package kz.pelvevo.railway.trip.booking.fragment

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import kz.pelvevo.railway.R
import kz.pelvevo.railway.base.BaseFragment
import kz.pelvevo.railway.databinding.FragmentPassegersBinding
import kz.pelvevo.railway.manager.AlertManager
import kz.pelvevo.railway.passengers.model.Passenger
import kz.pelvevo.railway.passengers.model.SelectedPassenger
import kz.pelvevo.railway.passengers.model.Tariff
import kz.pelvevo.railway.trip.booking.adapter.PassengersAdapter
import kz.pelvevo.railway.trip.viewmodel.TripViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * One passenger form per picked seat, opened after the seats. Valid forms go into the trip and
 * lead to the contacts; the first invalid field of the first invalid form shows its error.
 */
class PassengersFragment : BaseFragment<FragmentPassegersBinding>(FragmentPassegersBinding::inflate) {

    private val tripViewModel: TripViewModel by sharedViewModel()

    /** What the forms hold; kept with the fragment, so it outlives the view while a saved passenger is picked. */
    private val passengers = arrayListOf<SelectedPassenger>()
    private lateinit var passengersAdapter: PassengersAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(getString(R.string.passengers))

        // Seeded only when the list is empty, so a view recreated after the saved-passengers
        // screen keeps its edits. For example, 3 seats and 1 earlier passenger give that passenger
        // plus 2 blank forms, and 4 earlier passengers with 2 seats keep the first 2.
        if (passengers.isEmpty()) {
            val count = tripViewModel.getNumberOfSeats()
            passengers.addAll(tripViewModel.selectedPassengers.take(count))
            while (passengers.size < count) passengers.add(SelectedPassenger(Passenger()))
        }
        // The transit flag is true if any selected train is a transit one.
        passengersAdapter = PassengersAdapter(requireContext(), tripViewModel.selectedTrains.any { it.train.isTransit }).apply {
            updatePassengerList(this@PassengersFragment.passengers)
            openSavedPassengers = { position -> openSavedPassengers(position) }
        }
        with(binding) {
            passengerHeader.configure(tripViewModel.selectedWagonPlaces)
            childInfo.text = getString(R.string.child_info)
            childInfo.isVisible = tripViewModel.childrenIsAllowed()
            passengerBlankList.layoutManager = LinearLayoutManager(requireContext())
            passengerBlankList.adapter = passengersAdapter
            continueButton.setOnClickListener { proceed() }
        }
    }

    /**
     * Only rows with a laid-out holder yield a form, so the result can be shorter than the
     * passenger list.
     */
    private fun forms() = (0 until passengersAdapter.itemCount).mapNotNull {
        (binding.passengerBlankList.findViewHolderForAdapterPosition(it) as? PassengersAdapter.PassengerViewHolder)?.passengerView
    }

    /** Keeps what the forms hold; a form's row id survives, so a picked saved passenger is updated, not added again. */
    private fun keepForms() {
        // Rows with no bound holder keep their earlier entry.
        passengers.indices.forEach { index ->
            val form = (binding.passengerBlankList.findViewHolderForAdapterPosition(index) as? PassengersAdapter.PassengerViewHolder)?.passengerView
                ?: return@forEach
            passengers[index] = SelectedPassenger(form.generatePassenger().apply { id = passengers[index].passenger.id })
        }
    }

    private fun openSavedPassengers(position: Int) {
        // A negative position, such as RecyclerView.NO_POSITION, is ignored.
        if (position < 0) return
        keepForms()
        navigationListener?.pushFragment(SavedPassengersBookFragment().apply {
            // The callback replaces the entry at that position; the form shows it once this view
            // is recreated and the adapter gets the list again.
            selectSavedPassenger = { passengers[position] = SelectedPassenger(it) }
        })
    }

    private fun proceed() {
        val forms = forms()
        // any stops at the first invalid form, so only that form's isValid runs; nothing moves on
        // while a row has no bound form.
        if (forms.size != passengers.size || forms.any { !it.isValid() }) return
        keepForms()
        // A booking made only of children is refused with an alert; a single adult among them lets
        // it through.
        if (passengers.all { it.passenger.tariff == Tariff.CHILD }) {
            AlertManager.showErrorAlert(requireContext(), getString(R.string.child_alone))
            return
        }
        // A copy goes to the view model, so later edits to this fragment's list don't change it.
        tripViewModel.selectedPassengers = ArrayList(passengers)
        navigationListener?.pushFragment(ContactsFragmentNew())
    }
}
