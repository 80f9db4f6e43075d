/*
 * Sends a seat subscription by POSTing the params as the request body. TrainSubscribeRepository
 * wraps the Retrofit service call in safeApiCall so callers get a Result.
 */
package kz.pelvevo.railway.trip.trains.data

import com.galnemex.networkkit.data.model.Result
import com.galnemex.networkkit.data.repository.BaseRepository
import kz.pelvevo.railway.base.model.PlatformError
import kz.pelvevo.railway.trip.connection.request.PlatformSubscribeParams
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ITrainSubscribeRepository {
    suspend fun subscribeToTrain(params: PlatformSubscribeParams): Result<Any>
}

interface TrainSubscribeService {
    @POST("subscriptions/places/")
    suspend fun subscribeToTrain(@Body params: PlatformSubscribeParams): Response<Any>
}

class TrainSubscribeRepository(private val service: TrainSubscribeService) : ITrainSubscribeRepository, BaseRepository() {
    /**
     * PlatformError::class is handed to safeApiCall here, unlike the route and train calls, which
     * pass no error type.
     */
    override suspend fun subscribeToTrain(params: PlatformSubscribeParams): Result<Any> =
        safeApiCall(PlatformError::class) { service.subscribeToTrain(params) }
}
