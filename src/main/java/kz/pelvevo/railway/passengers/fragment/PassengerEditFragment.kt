package kz.pelvevo.railway.passengers.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import kz.pelvevo.railway.R
import kz.pelvevo.railway.base.BaseFragment
import kz.pelvevo.railway.databinding.FragmentPassengerBlankBinding
import kz.pelvevo.railway.passengers.model.Passenger
import kz.pelvevo.railway.passengers.viewmodel.SavedPassengersViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/** Adds a saved passenger, or edits the one in the arguments; a valid form is stored and the screen closes. */
class PassengerEditFragment : BaseFragment<FragmentPassengerBlankBinding>(FragmentPassengerBlankBinding::inflate) {

    private val viewModel: SavedPassengersViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val passenger = arguments?.getParcelable<Passenger>(PASSENGER)
        setTitle(getString(if (passenger == null) R.string.passengers_adding else R.string.passengers_editing))
        // The layout also holds the oldest form (PassengerBlankView) and its button, which this screen does not use.
        view.findViewById<View>(R.id.passenger_form)?.isVisible = false
        view.findViewById<View>(R.id.save_passenger)?.isVisible = false
        passenger?.let { binding.passengerView.configure(it) }
        binding.saveButton.setOnClickListener {
            if (!binding.passengerView.isValid()) return@setOnClickListener
            val edited = binding.passengerView.generatePassenger().apply { id = passenger?.id ?: 0 }
            viewModel.save(edited) { popFragment() }
        }
    }

    companion object {
        private const val PASSENGER = "passenger"

        fun newInstance(passenger: Passenger) = PassengerEditFragment().apply { arguments = bundleOf(PASSENGER to passenger) }
    }
}
