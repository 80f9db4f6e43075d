package kz.pelvevo.railway.base.network

import kz.pelvevo.railway.trip.connection.response.NearbyDateResponse
import kz.pelvevo.railway.trip.search.data.CalendarPricesDto
import kz.pelvevo.railway.trip.trains.data.model.NewSearchResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** Retrofit interface of the monolith backend (`Api.MONOLITH`). */
interface MonolithService {

    @FormUrlEncoded
    @POST("api/subscribe/tickets_sale")
    suspend fun subscribeToStartSales(
        @Field("departure_station") departureStation: String,
        @Field("arrival_station") arrivalStation: String,
        @Field("departure_date") departureDate: String,
        @Field("email") email: String?,
        @Field("token") token: String?
    ): Response<Any>
    /** Starts a train search; dates are `yyyy-MM-dd`. */
    @FormUrlEncoded
    @POST("train_searches")
    suspend fun newSearch(
        @Field("station_from") stationFrom: String,
        @Field("station_to") stationTo: String,
        @Field("departure_date") departureDate: String,
        @Field("return_date") returnDate: String?,
    ): NewSearchResponse

    @GET("train_searches/{id}")
    suspend fun pollingNewSearch(@Path("id") id: String, @Query("attempt") attempt: Int): NewSearchResponse

    @GET("train_searches/{id}/nearby_dates")
    suspend fun nearbyDates(@Path("id") id: String): NearbyDateResponse

    /** The lowest price of each day on a route, one way or, with [returnDate] given, there and back. */
    @GET("calendar_prices")
    suspend fun calendarPrices(
        @Query("station_from") stationFrom: String,
        @Query("station_to") stationTo: String,
        @Query("round_trip") roundTrip: Boolean,
    ): CalendarPricesDto
}
