/*
 * Lists the transfer screen's actions: one search over both trains, and one seat selection per
 * leg. Each selection carries the chosen seats, the wagon and the date.
 */
package kz.pelvevo.railway.trip.wagons.transfers

import java.util.ArrayList
import java.util.Date
import kz.pelvevo.railway.trip.trains.data.model.SelectedTrain
import kz.pelvevo.railway.trip.wagons.data.model.Seat
import kz.pelvevo.railway.trip.wagons.data.model.Wagon

sealed class TransfersAction {


    /**
     * Holds separate search params for each leg, along with the trains already chosen.
     */
    data class SearchPlaces(
        val firstTrainsParams: CarsSearchParams,
        val secondTrainsParams: CarsSearchParams,
        val selectedTrains: List<SelectedTrain>
    ) : TransfersAction()

    data class FirstPlacesSelected(
        val list: ArrayList<Seat>,
        val wagon: Wagon,
        val date: Date
    ) : TransfersAction()

    data class SecondPlacesSelected(
        val seats: ArrayList<Seat>,
        val wagon: Wagon,
        val date: Date
    ) : TransfersAction()
}
