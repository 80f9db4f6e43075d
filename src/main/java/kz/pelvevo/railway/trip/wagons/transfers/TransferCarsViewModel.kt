/*
 * Drives a transfer's seat choice over two legs. A search fetches both legs' wagons through
 * GetTransferCars and emits either Success, with one WagonSegment per leg, or Error. Each leg's
 * confirmed seats are stored in first or second. Until a second choice exists, confirming the
 * first only opens the second tab. Every later confirmation rechecks both legs and emits
 * PlacesChosen or PlacesCountError.
 */
package kz.pelvevo.railway.trip.wagons.transfers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.launch
import kz.pelvevo.railway.base.BaseViewModel
import kz.pelvevo.railway.base.Either
import kz.pelvevo.railway.base.model.ErrorDetails
import kz.pelvevo.railway.trip.wagons.data.model.SelectedWagonPlaces
import kz.pelvevo.railway.trip.wagons.data.model.WagonSegment
import kz.pelvevo.railway.trip.wagons.transfers.domain.GetTransferCars

/**
 * Both legs of a transfer: their wagons, then the seats chosen on each. Once the first leg's seats
 * are confirmed the second leg opens; the choice is complete when both legs hold as many seats.
 */
class TransferCarsViewModel(private val getTransferCars: GetTransferCars) : BaseViewModel() {

    private val _state = MutableLiveData<TransfersState>()
    val state: LiveData<TransfersState> = _state

    /**
     * The latest confirmed choice for each leg; a new confirmation replaces the old one, and
     * neither is ever cleared.
     */
    private var first: SelectedWagonPlaces? = null
    private var second: SelectedWagonPlaces? = null

    fun dispatch(action: TransfersAction) {
        when (action) {
            is TransfersAction.SearchPlaces -> searchPlaces(action)
            is TransfersAction.FirstPlacesSelected -> {
                first = SelectedWagonPlaces(action.wagon, action.date, action.list)
                // Confirming leg one again after leg two was already set goes straight to the
                // count check.
                if (second == null) _state.value = TransfersState.ShowSecondTab else checkPlaces()
            }
            is TransfersAction.SecondPlacesSelected -> {
                second = SelectedWagonPlaces(action.wagon, action.date, action.seats)
                checkPlaces()
            }
        }
    }

    private fun checkPlaces() {
        val first = first
        val second = second
        // Both legs must hold the same number of seats: 2 and 2 gives PlacesChosen with the legs
        // in order, while 2 and 1 gives PlacesCountError.
        _state.value = if (first != null && second != null && first.selectedSeats.size == second.selectedSeats.size) {
            TransfersState.PlacesChosen(arrayListOf(first, second))
        } else {
            TransfersState.PlacesCountError
        }
    }

    private fun searchPlaces(action: TransfersAction.SearchPlaces) = launch {
        // The order of this list decides which result index is leg 0 and which is leg 1.
        val params = listOf(action.firstTrainsParams, action.secondTrainsParams)
        val result = getTransferCars.run(params)
        // HideLoading is set before the outcome, so an active observer receives both values one
        // after the other.
        _state.value = TransfersState.HideLoading
        // Left carries the cars of each leg; Right carries the failure.
        _state.value = when (result) {
            is Either.Left -> TransfersState.Success(
                result.value.mapIndexed { leg, cars ->
                    // The legs' trains are the first and the last of the chosen ones.
                    val train = if (leg == 0) action.selectedTrains.first() else action.selectedTrains.last()
                    // The id and key of each leg's search travel with its segment.
                    WagonSegment(train, cars.wagons, cars.id, cars.key)
                }.toTypedArray()
            )
            is Either.Right -> TransfersState.Error(ErrorDetails("api/search_wagons", params.toString(), result.value))
        }
    }
}
