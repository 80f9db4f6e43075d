package kz.pelvevo.railway.validator

import kz.pelvevo.railway.trip.wagons.data.model.Seat
import kz.pelvevo.railway.trip.wagons.data.model.SeatStatus
import org.junit.Assert.assertEquals
import org.junit.Test

/** The seats chosen in a car stand side by side among its free seats, four at most. */
class PlaceValidatorTest {

    // seats 1 to 12, of which 3, 4 and 9 are taken
    private val seats = (1..12).map { Seat(it, if (it in listOf(3, 4, 9)) SeatStatus.TAKEN else SeatStatus.FREE) }
    private val free = seats.filter { it.status == SeatStatus.FREE }

    private fun selectable(place: Int, chosen: List<Int>) =
        PlaceValidator.isSelectable(seats[place - 1], free, chosen.map { seats[it - 1] })

    @Test
    fun aSeatJoinsTheRunOnlyNextToItAmongTheFreeSeatsAndUpToFour() {
        assertEquals(listOf(true, false, true), listOf(1, 3, 12).map { selectable(it, emptyList()) })
        // 3 and 4 are taken, so 5 stands next to 2; 6 does not, 5 is free between
        assertEquals(listOf(true, false, true), listOf(5, 6, 1).map { selectable(it, listOf(2)) })
        assertEquals(listOf(true, false), listOf(10, 11).map { selectable(it, listOf(7, 8)) })
        assertEquals(false, selectable(10, listOf(5, 6, 7, 8)))
        assertEquals(false, selectable(7, listOf(7)))
    }

    @Test
    fun onlyASeatAtAnEndOfTheRunIsGivenBack() {
        val chosen = listOf(5, 6, 7).map { seats[it - 1] }
        assertEquals(listOf(true, false, true, false), listOf(5, 6, 7, 8).map { PlaceValidator.isDeselectable(seats[it - 1], chosen) })
    }
}
