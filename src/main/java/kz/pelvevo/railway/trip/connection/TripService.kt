package kz.pelvevo.railway.trip.connection

import kz.pelvevo.railway.connection.utils.Api
import kz.pelvevo.railway.connection.utils.ServiceGenerator
import kz.pelvevo.railway.trip.connection.request.TrainSubscriptionParams
import kz.pelvevo.railway.trip.connection.response.TrainsDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The monolith's trip calls: the train search, the push token, the free-seat subscriptions. */
interface TripService {

    /** Dates are `dd.MM.yyyy`; with a return date the trains come keyed by day. */
    @FormUrlEncoded
    @POST("api/search_trains")
    suspend fun fetchTrains(
        @Field("from_station_code") from: String,
        @Field("to_station_code") to: String,
        @Field("dep_date") departureDate: String,
        @Field("ret_date") returnDate: String?,
    ): TrainsDto

    @FormUrlEncoded
    @POST("yandex_appmetrica/create")
    suspend fun sendPushNew(@Field("token") token: String, @Field("phone") phone: String?): Response<Unit>

    @POST("api/subscribe_to_places")
    suspend fun subscribeToTrain(@Body params: TrainSubscriptionParams): Response<Unit>

    companion object {
        @JvmStatic
        val instance: TripService by lazy { ServiceGenerator.createService(Api.MONOLITH, TripService::class.java) }
    }
}
