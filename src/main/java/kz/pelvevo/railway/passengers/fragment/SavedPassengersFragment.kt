/*
 * Lists the saved passengers from the view model in a RecyclerView and keeps a placeholder and
 * progress bar in step with the list. Tapping a row opens a bottom sheet that pushes the edit
 * screen or deletes the passenger; the add button pushes the edit screen without arguments, which
 * puts it in adding mode. The observer is registered before load() is called, so the first result
 * updates the list, and each reload after a delete refreshes it in the same way.
 */
package kz.pelvevo.railway.passengers.fragment

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import kz.pelvevo.railway.R
import kz.pelvevo.railway.base.BaseFragment
import kz.pelvevo.railway.databinding.FragmentSavedPassengersBinding
import kz.pelvevo.railway.databinding.FragmentSavedPassengersOptionsBottomBinding
import kz.pelvevo.railway.passengers.adapter.SavedPassengersAdapter
import kz.pelvevo.railway.passengers.model.Passenger
import kz.pelvevo.railway.passengers.viewmodel.SavedPassengersViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The saved passengers (drawer "Пассажиры"): a tap offers edit and delete, the button adds one. */
open class SavedPassengersFragment :
    BaseFragment<FragmentSavedPassengersBinding>(FragmentSavedPassengersBinding::inflate) {

    protected val viewModel: SavedPassengersViewModel by viewModel()
    val passengerAdapter = SavedPassengersAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(getString(R.string.saved_passengers))
        binding.placeholder.text = getString(R.string.saved_passengers_empty)
        binding.passengerList.layoutManager = LinearLayoutManager(requireContext())
        binding.passengerList.adapter = passengerAdapter
        // The row position is ignored; the options sheet acts only on the passenger.
        passengerAdapter.setSelectPassenger { passenger, _ -> showOptions(passenger) }
        binding.addButton.setOnClickListener { navigationListener?.pushFragment(PassengerEditFragment()) }

        // Shown until the first list arrives; later reloads do not show it again.
        binding.progressBar.isVisible = true
        // Tied to the view lifecycle, so a recreated view registers a fresh observer and no
        // observer outlives the view.
        viewModel.passengers.observe(viewLifecycleOwner) { passengers ->
            binding.progressBar.isVisible = false
            // The placeholder is shown only when the stored list is empty.
            binding.placeholder.isVisible = passengers.isEmpty()
            passengerAdapter.update(passengers)
        }
        viewModel.load()
    }

    private fun showOptions(passenger: Passenger) {
        val sheet = BottomSheetDialog(requireContext())
        with(FragmentSavedPassengersOptionsBottomBinding.inflate(layoutInflater)) {
            // The sheet shows only the last and first names, without the parent name.
            passengerName.text = listOfNotNull(passenger.lastname, passenger.firstname).joinToString(" ")
            editButton.setOnClickListener {
                sheet.dismiss()
                navigationListener?.pushFragment(PassengerEditFragment.newInstance(passenger))
            }
            deleteButton.setOnClickListener {
                sheet.dismiss()
                // The view model reloads after the row is removed, so the observer above redraws
                // the list and the placeholder.
                viewModel.delete(passenger)
            }
            cancelButton.setOnClickListener { sheet.dismiss() }
            closeButton.setOnClickListener { sheet.dismiss() }
            // The content is set inside the binding scope and before show(), so the sheet opens
            // with its buttons already wired.
            sheet.setContentView(root)
        }
        sheet.show()
    }
}
