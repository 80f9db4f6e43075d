package kz.pelvevo.railway.validator

import kz.pelvevo.railway.trip.wagons.data.model.Seat
import kz.pelvevo.railway.trip.wagons.data.model.SeatStatus

/**
 * The seats chosen in one wagon stand side by side: in the order of the wagon's free places they
 * form one run with no free place between them, and there are at most maxPlaces of them.
 */
object PlaceValidator {

    fun isSelectable(seat: Seat, freeSeats: List<Seat>, selectedSeats: List<Seat>, maxPlaces: Int = 4): Boolean {
        if (seat.status != SeatStatus.FREE || selectedSeats.size >= maxPlaces) return false
        if (selectedSeats.any { it.place == seat.place }) return false
        if (selectedSeats.isEmpty()) return true
        val order = freeSeats.map { it.place }.sorted()
        val indices = (selectedSeats + seat).map { order.indexOf(it.place) }
        return indices.none { it < 0 } && indices.max() - indices.min() == selectedSeats.size
    }

    /** Only a seat at either end of the run may be given back, so the rest stays one run. */
    fun isDeselectable(seat: Seat, selectedSeats: List<Seat>): Boolean {
        val places = selectedSeats.map { it.place }
        return seat.place in places && (seat.place == places.min() || seat.place == places.max())
    }
}
