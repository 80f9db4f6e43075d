/*
 * Wraps TripService calls in safeApiCall from BaseRepository, so each method returns a Result.
 * fetchTrains turns the Date fields of TrainSearchParams into dd.MM.yyyy strings before the call.
 * The other two methods pass their arguments through unchanged.
 */
package kz.pelvevo.railway.trip.connection

import com.galnemex.extensionkit.toString
import com.galnemex.networkkit.data.model.Result
import com.galnemex.networkkit.data.repository.BaseRepository
import kz.pelvevo.railway.base.network.MonolithService
import kz.pelvevo.railway.trip.connection.request.TrainSearchParams
import kz.pelvevo.railway.trip.connection.request.TrainSubscriptionParams
import kz.pelvevo.railway.trip.connection.response.TrainsDto

/** The monolith's train search and what goes with it, through [service]. */
class TripRepo(private val service: TripService, private val monolithService: MonolithService? = null) : BaseRepository() {

    /**
     * Both dates use the dd.MM.yyyy pattern the endpoint expects. A null return date stays null
     * through the safe call.
     */
    suspend fun fetchTrains(params: TrainSearchParams): Result<TrainsDto> = safeApiCall {
        service.fetchTrains(
            params.departureStationCode,
            params.arrivalStationCode,
            params.departureDate.toString("dd.MM.yyyy"),
            params.returnDate?.toString("dd.MM.yyyy"),
        )
    }

    /**
     * The phone may be null, and it is passed to the form field as it is.
     */
    suspend fun sendPushNew(token: String, phone: String?) = safeApiCall { service.sendPushNew(token, phone) }

    suspend fun subscribeToTrain(params: TrainSubscriptionParams) = safeApiCall { service.subscribeToTrain(params) }
}
