/*
 * Loads a train's route with one GET that carries the train number and date as query parameters;
 * RouteService.createService builds the client for Api.MONOLITH.
 */
package kz.pelvevo.railway.trip.trains.data

import com.galnemex.networkkit.data.model.Result
import com.galnemex.networkkit.data.repository.BaseRepository
import kz.pelvevo.railway.connection.utils.Api
import kz.pelvevo.railway.connection.utils.ServiceGenerator
import kz.pelvevo.railway.trip.connection.request.RouteParams
import kz.pelvevo.railway.trip.trains.data.model.RouteDto
import retrofit2.http.GET
import retrofit2.http.Query

/** A train's route from the monolith. */
class RouteRepository(private val service: RouteService) : BaseRepository(), IRouteRepository {
    /**
     * A Success can still hold a failed answer, so check RouteDto.isSuccess before reading result.
     */
    override suspend fun getTrainRoute(params: RouteParams): Result<RouteDto> =
        safeApiCall { service.trainRoute(params.trainNumber, params.date) }
}

interface RouteService {
    /**
     * Returns the body itself, so under Retrofit a non-2xx status is thrown inside the safeApiCall
     * block rather than returned.
     */
    @GET("api/train_route")
    suspend fun trainRoute(@Query("train_number") trainNumber: String, @Query("date") date: String): RouteDto

    companion object {
        fun createService(): RouteService = ServiceGenerator.createService(Api.MONOLITH, RouteService::class.java)
    }
}
