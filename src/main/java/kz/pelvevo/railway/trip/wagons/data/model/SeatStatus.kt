/*
 * A seat's state: FREE where its wagon lists it as free, else TAKEN.
 */
package kz.pelvevo.railway.trip.wagons.data.model

enum class SeatStatus { FREE, TAKEN }
