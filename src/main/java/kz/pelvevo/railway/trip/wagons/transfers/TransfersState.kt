/*
 * States the transfers flow can report: loading hidden, wagon segments loaded, a second tab shown,
 * a place-count error, chosen places, or an error carrying details; only three carry data.
 */
package kz.pelvevo.railway.trip.wagons.transfers

import kz.pelvevo.railway.base.model.ErrorDetails
import kz.pelvevo.railway.trip.wagons.data.model.SelectedWagonPlaces
import kz.pelvevo.railway.trip.wagons.data.model.WagonSegment

sealed class TransfersState {
    object HideLoading : TransfersState()
    data class Success(val segments: Array<WagonSegment>) : TransfersState()
    object ShowSecondTab : TransfersState()
    object PlacesCountError : TransfersState()
    data class PlacesChosen(val selectedWagonPlaces: ArrayList<SelectedWagonPlaces>) : TransfersState()
    data class Error(val error: ErrorDetails) : TransfersState()
}
