/*
 * Lets a seat cell ask whether a seat may be toggled, then report the change.
 */
package kz.pelvevo.railway.trip.wagons.adapter

import kz.pelvevo.railway.trip.wagons.data.model.Seat

interface WagonMapDelegate {
    fun canSelectSeat(seat: Seat): Boolean
    fun canDeselctSeat(seat: Seat): Boolean
    fun didSelectSeat(seat: Seat)
    fun didDeselectSeat(seat: Seat)
}
