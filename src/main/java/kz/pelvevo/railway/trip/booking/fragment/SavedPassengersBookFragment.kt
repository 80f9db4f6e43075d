/*
 * Reuses the saved passengers list as a picker during booking, hiding its add button so only
 * existing passengers can be chosen.
 */
package kz.pelvevo.railway.trip.booking.fragment

import android.os.Bundle
import android.view.View

import kz.pelvevo.railway.databinding.FragmentSavedPassengersBinding
import kz.pelvevo.railway.passengers.fragment.SavedPassengersFragment
import kz.pelvevo.railway.passengers.model.Passenger

class SavedPassengersBookFragment : SavedPassengersFragment() {

    var selectSavedPassenger: ((passenger: Passenger) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The second callback argument is ignored; the passenger goes to selectSavedPassenger,
        // which may be null, before back navigation closes this screen.
        passengerAdapter.setSelectPassenger { passenger, _ ->
            selectSavedPassenger?.invoke(passenger)
            activity?.onBackPressed()
        }

        binding.addButton.hide()
    }
}
