/*
 * Sends each event type by passing it to the AviaPlatformService.sendEventToMindBox overload that
 * matches its type. That call runs inside the safeApiCall inherited from BaseRepository. The four
 * overrides share only the injected service and keep no state of their own.
 */
package kz.pelvevo.railway.manager.events.repository

import com.galnemex.networkkit.data.model.Result
import com.galnemex.networkkit.data.repository.BaseRepository
import kz.pelvevo.railway.base.network.AviaPlatformService
import kz.pelvevo.railway.manager.events.data.BookingEvent
import kz.pelvevo.railway.manager.events.data.LoginEvent
import kz.pelvevo.railway.manager.events.data.PlaceSearchEvent
import kz.pelvevo.railway.manager.events.data.TrainSearchEvent
import retrofit2.Response

class MindBoxRepositoryImpl(
    private val aviaPlatformService: AviaPlatformService,
) : BaseRepository(), MindBoxRepository {

    /**
     * The Result that safeApiCall builds around the service call is returned unchanged. Each of
     * the four methods follows the same pattern and differs only in the event type it forwards.
     */
    override suspend fun sendMindBoxEvent(loginEvent: LoginEvent): Result<Response<Any>> =
        safeApiCall { aviaPlatformService.sendEventToMindBox(loginEvent) }

    override suspend fun sendMindBoxEvent(trainSearchEvent: TrainSearchEvent): Result<Response<Any>> =
        safeApiCall { aviaPlatformService.sendEventToMindBox(trainSearchEvent) }

    override suspend fun sendMindBoxEvent(placeSearchEvent: PlaceSearchEvent): Result<Response<Any>> =
        safeApiCall { aviaPlatformService.sendEventToMindBox(placeSearchEvent) }

    override suspend fun sendMindBoxEvent(bookingEvent: BookingEvent): Result<Response<Any>> =
        safeApiCall { aviaPlatformService.sendEventToMindBox(bookingEvent) }

}
