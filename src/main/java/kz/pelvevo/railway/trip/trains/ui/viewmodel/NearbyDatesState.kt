/*
 * Outcome of loading nearby dates: the caught exception or the response data.
 */
package kz.pelvevo.railway.trip.trains.ui.viewmodel

import kz.pelvevo.railway.trip.connection.response.NearbyDateResponse

sealed class NearbyDatesState {
    class Error(val error: Exception) : NearbyDatesState()
    data class Success(val data: NearbyDateResponse) : NearbyDatesState()
}
