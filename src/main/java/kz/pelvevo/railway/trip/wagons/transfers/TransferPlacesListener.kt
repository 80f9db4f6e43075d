package kz.pelvevo.railway.trip.wagons.transfers

import java.util.Date
import kz.pelvevo.railway.trip.wagons.data.model.Seat
import kz.pelvevo.railway.trip.wagons.data.model.Wagon

/** What a leg's page of a transfer tells the screen holding both legs. */
interface TransferPlacesListener {
    fun confirmPlaces(pageIndex: Int, seats: ArrayList<Seat>, wagon: Wagon, date: Date)
    fun setTabPlaces(pageIndex: Int, places: List<Seat>)
}
