/*
 * Whether a seat is open for choosing or already occupied.
 */
package kz.pelvevo.railway.trip.wagons.model

enum class SeatStatus {
    FREE, TAKEN
}
