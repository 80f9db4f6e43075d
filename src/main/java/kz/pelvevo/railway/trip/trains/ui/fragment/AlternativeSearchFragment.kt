/*
 * Shows, in a bottom sheet, the trains passed in its arguments. When one is picked, it points the
 * shared trip state at that train and opens the seats screen. The list is filled once from the
 * arguments. A tap on a train and a tap on a car type both end in openSeats, which writes to
 * TripViewModel before wagon search parameters are generated from it.
 */
package kz.pelvevo.railway.trip.trains.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import kz.pelvevo.railway.R
import kz.pelvevo.railway.base.RoundedBottomSheetDialogFragment
import kz.pelvevo.railway.databinding.FragmentAlternativeSearchBinding
import kz.pelvevo.railway.trip.trains.data.model.TrainItem
import kz.pelvevo.railway.trip.trains.data.model.TrainSearchResult
import kz.pelvevo.railway.trip.trains.ui.adapter.RedesignedTrainsAdapter
import kz.pelvevo.railway.trip.viewmodel.TripViewModel
import kz.pelvevo.railway.trip.wagons.fragment.WagonsFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/** The trains of nearby routes (other stations of the same cities) that the search offers besides its own. */
class AlternativeSearchFragment :
    RoundedBottomSheetDialogFragment<FragmentAlternativeSearchBinding>(FragmentAlternativeSearchBinding::inflate) {

    private val tripViewModel: TripViewModel by sharedViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing list gives an empty list rather than a crash.
        val trains = requireArguments().getParcelableArrayList<TrainSearchResult>(TRAINS).orEmpty()
        with(binding) {
            placeholder.setText(R.string.alternative_search_header)
            closeButton.setOnClickListener { dismiss() }
            alternativeTrains.layoutManager = LinearLayoutManager(requireContext())
            alternativeTrains.adapter = RedesignedTrainsAdapter().apply {
                updateTrainItems(trains.map { TrainItem(TrainItem.TRAIN_LIST_ITEM, it) })
                // A plain train tap takes the first car summary's variant name; first() throws if
                // the train has no car summaries.
                selectTrain = { train -> openSeats(train, train.carSummaries.first().variant.name) }
                selectCarType = { carType, train -> openSeats(train, carType) }
            }
        }
    }

    /** As a train of the list leads on: the trip takes the train's stations, then its seats open. */
    private fun openSeats(train: TrainSearchResult, carType: String) {
        // The stations come from the train's tripDirection, so the trip moves to the alternative
        // route rather than the one first searched; transferSearch is turned off.
        with(tripViewModel) {
            departureStation = train.tripDirection.stationFrom
            arrivalStation = train.tripDirection.stationTo
            tripDirection = train.tripDirection
            selectedTrains = arrayListOf(train.toSelectedTrain(carType))
            transferSearch = false
        }
        dismiss()
        // The sheet is dismissed before the push, and when navigationListener is null the safe
        // call skips the push, so nothing opens.
        navigationListener?.pushFragment(WagonsFragment.newInstance(tripViewModel.generateWagonSearchParams("", true)))
    }

    companion object {
        private const val TRAINS = "trains"

        fun newInstance(trains: ArrayList<TrainSearchResult>) = AlternativeSearchFragment().apply {
            arguments = Bundle().apply { putParcelableArrayList(TRAINS, trains) }
        }
    }
}
