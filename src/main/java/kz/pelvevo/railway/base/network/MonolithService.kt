/*
 * Declares the backend's HTTP calls as Retrofit suspend functions, each resolved against the base
 * URL the service is built with. The calls that return a parsed body throw on a non-2xx status, as
 * Retrofit does for suspend calls. The two that return Response give the status back to the caller
 * instead. Two search families live here: a POST to train_searches or searches starts a search,
 * and a GET on the same path root with an {id} reads one. train_searches also serves nearby and
 * neighboring dates by that id, and directions follow the same pattern, with the direction id
 * going into the path of saveTrainsSearches.
 */
package kz.pelvevo.railway.base.network

import kz.pelvevo.railway.trip.connection.response.NearbyDateResponse
import kz.pelvevo.railway.trip.connection.response.WagonsDto
import kz.pelvevo.railway.trip.connection.response.NeighboringDateDto
import kz.pelvevo.railway.trip.connection.response.PollingResponse
import kz.pelvevo.railway.trip.connection.response.SaveResponse
import kz.pelvevo.railway.trip.search.data.CalendarPricesDto
import kz.pelvevo.railway.trip.trains.data.model.NewSearchResponse
import kz.pelvevo.railway.trip.trains.data.model.SearchResponse
import kz.pelvevo.railway.trip.trains.data.model.SearchTimeRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** Retrofit interface of the monolith backend (`Api.MONOLITH`). */
interface MonolithService {

    /** The wagons of train [trainNum] leaving [stationFromCode] at [departureDateTime] for [stationToCode]. */
    @GET("api/search_wagons")
    suspend fun searchWagonsForNewSearch(
        @Query("from_station_code") stationFromCode: String,
        @Query("to_station_code") stationToCode: String,
        @Query("departure_datetime") departureDateTime: String,
        @Query("train_num") trainNum: String
    ): WagonsDto

    /**
     * Retrofit leaves a null email or token out of the form body entirely, so a request can carry
     * either, both or neither.
     */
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

    /**
     * Reads the train_searches resource at {id}; attempt is always sent as a query value, and
     * counting the attempts is up to the caller.
     */
    @GET("train_searches/{id}")
    suspend fun pollingNewSearch(@Path("id") id: String, @Query("attempt") attempt: Int): NewSearchResponse

    /**
     * Nearby dates of a train_searches search, fetched by the same string id that pollingNewSearch
     * uses.
     */
    @GET("train_searches/{id}/nearby_dates")
    suspend fun nearbyDates(@Path("id") id: String): NearbyDateResponse

    /** The lowest price of each day on a route, one way or, with [returnDate] given, there and back. */
    @GET("calendar_prices")
    suspend fun calendarPrices(
        @Query("station_from") stationFrom: String,
        @Query("station_to") stationTo: String,
        @Query("round_trip") roundTrip: Boolean,
    ): CalendarPricesDto

    /** The platform's train search; it runs while its status is empty. */
    @FormUrlEncoded
    @POST("searches")
    suspend fun search(
        @Field("station_from") stationFrom: String,
        @Field("station_to") stationTo: String,
        @Field("departure_date") departureDate: String,
    ): SearchResponse

    /**
     * Here the search id is a Long, unlike the String ids of train_searches. index is always sent,
     * while a null exchangePrice or ticketsCount is left out of the query string.
     */
    @GET("searches/{id}")
    suspend fun pollingSearch(
        @Path("id") id: Long,
        @Query("index") index: Int,
        @Query("exchange_price") exchangePrice: Int?,
        @Query("tickets_count") ticketsCount: Int?,
    ): SearchResponse

    /**
     * loadNearbyDates uses the same path and the same three values, but sends them as a query by
     * GET instead of a form by POST, and parses a different result type.
     */
    @FormUrlEncoded
    @POST("nearby_dates")
    suspend fun startNearbyDates(
        @Field("station_from") stationFrom: String,
        @Field("station_to") stationTo: String,
        @Field("departure_date") departureDate: String,
    ): PollingResponse

    @GET("nearby_dates")
    suspend fun loadNearbyDates(
        @Query("station_from") stationFrom: String,
        @Query("station_to") stationTo: String,
        @Query("departure_date") departureDate: String,
    ): NearbyDateResponse

    /** A direction whose days are asked about, then a day of it; its days come after the pooling interval. */
    @FormUrlEncoded
    @POST("directions")
    suspend fun saveDirections(@Field("station_from") stationFrom: String, @Field("station_to") stationTo: String): SaveResponse

    /**
     * Form-encoded like saveDirections; the direction id goes into the path and only the date goes
     * into the body.
     */
    @FormUrlEncoded
    @POST("directions/{id}/train_searches")
    suspend fun saveTrainsSearches(@Path("id") directionId: String, @Field("departure_date") departureDate: String): SaveResponse

    @GET("train_searches/{id}/neighboring_dates")
    suspend fun neighboringDates(@Path("id") id: String): NeighboringDateDto

    /**
     * The request object becomes the JSON body through the converter the service is built with;
     * there is no form encoding here.
     */
    @POST("search_time")
    suspend fun sendSearchTime(@Body request: SearchTimeRequest): Response<Unit>

    /**
     * Reads a search by string id under subscription_searches and parses it as the same
     * SearchResponse that search and pollingSearch return.
     */
    @GET("subscription_searches/{id}")
    suspend fun searchForSubscription(@Path("id") id: String?): SearchResponse
}
