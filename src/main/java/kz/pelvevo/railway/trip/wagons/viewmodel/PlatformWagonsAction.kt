/*
 * Defines the closed set of actions for the wagons view model as a sealed hierarchy, so a when
 * over them can be exhaustive without an else branch. Some carry the data the step needs, such as
 * trains, dates or seats, while the seat-tier checks carry none.
 */
package kz.pelvevo.railway.trip.wagons.viewmodel

import java.util.ArrayList
import java.util.Date

import kz.pelvevo.railway.trip.connection.request.TrainSearchParams
import kz.pelvevo.railway.trip.trains.data.model.PlatformSelectedTrain
import kz.pelvevo.railway.trip.wagons.data.model.Seat
import kz.pelvevo.railway.trip.wagons.data.model.Wagon

sealed class PlatformWagonsAction {
    /**
     * deviceId defaults to null, so callers may leave it out.
     */
    data class FetchWagons(
        val selectedTrains: List<PlatformSelectedTrain>,
        val deviceId: String? = null
    ): PlatformWagonsAction()
    data class SwitchToSegmentAt(val position: Int): PlatformWagonsAction()
    data class SelectWagon(val wagon: Wagon, val date: Date, val seats: ArrayList<Seat>) : PlatformWagonsAction()
    /**
     * The three checks hold no data, so each is a single object instance and matches by identity.
     */
    sealed class CheckSeatType: PlatformWagonsAction() {
        object LowerSeatsCheck: CheckSeatType()
        object UpperSeatsCheck: CheckSeatType()
        object ThirdTierSeatsCheck: CheckSeatType()
    }
    data class SelectWagonAB(val date: Date): PlatformWagonsAction()
    data class GetTrainsFromPriceChart(val searchParams: TrainSearchParams) : PlatformWagonsAction()
    /**
     * The data class keeps the passed ArrayList itself, so later changes to that list show through
     * this action.
     */
    data class UpdateSelectedSeats(val selectedSeats: ArrayList<Seat>) : PlatformWagonsAction()
}
