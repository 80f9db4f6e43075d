package kz.pelvevo.railway.trip.wagons.adapter

import kz.pelvevo.railway.trip.wagons.data.model.Seat

/** Answers a seat scheme whether a tapped seat may be chosen or given back. */
interface WagonMapDelegateNew {
    fun canSelectSeat(seat: Seat, freeSeats: ArrayList<Seat>): Boolean
    fun canDeselectSeat(seat: Seat): Boolean
}
