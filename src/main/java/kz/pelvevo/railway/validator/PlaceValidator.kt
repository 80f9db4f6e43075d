package kz.pelvevo.railway.validator

import kz.pelvevo.railway.trip.wagons.data.model.Seat

/** Which seats of a wagon map may be picked or let go. */
object PlaceValidator {

    /** A free seat not picked yet, while fewer than [maxPlaces] are picked. */
    fun isSelectable(seat: Seat, freeSeats: List<Seat>, selectedSeats: List<Seat>, maxPlaces: Int = 4): Boolean =
        freeSeats.any { it.place == seat.place } &&
            selectedSeats.none { it.place == seat.place } &&
            selectedSeats.size < maxPlaces

    fun isDeselectable(seat: Seat, selectedSeats: List<Seat>): Boolean =
        selectedSeats.any { it.place == seat.place }
}
