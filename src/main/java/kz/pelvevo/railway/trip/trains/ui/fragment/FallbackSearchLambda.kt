/*
 * Repeats the train search along the fallback direction carried by a search response. It sets the
 * trip view model's departure and arrival stations to the fallback pair, replaces the fragment's
 * searchParams with the fallback station codes, and asks the trains view model to search with
 * them.
 */
package kz.pelvevo.railway.trip.trains.ui.fragment

import kotlin.jvm.functions.Function0
import kz.pelvevo.railway.trip.connection.request.TrainSearchParams
import kz.pelvevo.railway.trip.trains.data.model.NewSearchResponse

internal class FallbackSearchLambda(
        private val response: NewSearchResponse,
        private val fragment: NewTrainsFragment) : Function0<Unit> {
    override fun invoke() {
        // Nothing happens when the response has no fallback direction.
        if (response.direction.fallbackDirection != null) {
            val fallbackDirection = response.direction.fallbackDirection!!
            fragment.tripViewModel.apply {
                departureStation = fallbackDirection.stationFrom
                arrivalStation = fallbackDirection.stationTo
            }
            val departureStationCode = fallbackDirection.stationFrom.code
            val arrivalStationCode = fallbackDirection.stationTo.code
            with(fragment) {
                // The old departure and return dates are kept because the constructor arguments
                // are read before searchParams is reassigned.
                searchParams = TrainSearchParams(
                        departureStationCode, arrivalStation = arrivalStationCode,
                        departureDate = fragment.searchParams.departureDate,
                        returnDate = fragment.searchParams.returnDate
                )
                newTrainsViewModel.searchTrains(fragment.searchParams)
            }
        }
    }
}
