/*
 * Defines the closed set of actions sent to the wagons screen's view model. Each action carries
 * only the values it needs. Because the hierarchy is sealed, a `when` over it can cover every case
 * without an else branch.
 */
package kz.pelvevo.railway.trip.wagons.viewmodel

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize
import kz.pelvevo.railway.trip.connection.request.TrainSearchParams
import kz.pelvevo.railway.trip.trains.data.model.PlatformSelectedTrain
import kz.pelvevo.railway.trip.wagons.data.model.Seat

sealed class WagonsUIAction {
    data class GetTrainsFromPriceChart(val searchParams: TrainSearchParams) : WagonsUIAction()
    /**
     * selectedWagonType defaults to null, so callers can omit it when no wagon type is chosen in
     * advance.
     */
    data class FetchWagons(val selectedTrains: List<PlatformSelectedTrain>, val selectedWagonType: String? = null) : WagonsUIAction()
    data class SwitchToSegmentAt(val position: Int) : WagonsUIAction()
    data class WagonTypeSelected(val adapterPos: Int, val wagonName: String) : WagonsUIAction()
    data class ShowReviews(val wagonId: String, val wagonTypeName: String) : WagonsUIAction()
    data class ShowAmenities(val adapterPos: Int, val wagonPriceAndType: String) : WagonsUIAction()
    data class SelectSeatInDistinctWagon(val wagonPos: Int, val seat: Seat) : WagonsUIAction()
    data class SelectSeatInCommonWagon(val wagonPos: Int, val selectedSeatsSize: Int) : WagonsUIAction()
    data class DeselectSeat(val seat: Seat) : WagonsUIAction()
    /**
     * Unlike the other actions, the highlight options are Parcelable singletons, so the chosen
     * option can be written to a Bundle or saved state.
     */
    @Parcelize
    sealed class HighlightSeatType : WagonsUIAction(), Parcelable {
        @Parcelize
        object None : HighlightSeatType()
        @Parcelize
        object LowerSeatsCheck : HighlightSeatType()
        @Parcelize
        object UpperSeatsCheck : HighlightSeatType()
        @Parcelize
        object ThirdTierSeatsCheck : HighlightSeatType()
    }
    data class Proceed(val date: Date) : WagonsUIAction()
}
