package kz.pelvevo.railway.base.network

import kz.pelvevo.railway.trip.booking.data.model.ServicesRequest
import kz.pelvevo.railway.trip.booking.data.model.ServicesResponse
import kz.pelvevo.railway.trip.payment.data.model.PlatformBookResponse
import kz.pelvevo.railway.trip.payment.data.model.PlatformBookingRequest
import kz.pelvevo.railway.trip.wagons.data.model.PlatformSearchPlaceResponse
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** Retrofit interface of the platform services. */
interface AviaPlatformService {

    /** Starts a seat search; its answer names the search by key and says when to ask again. */
    @FormUrlEncoded
    @POST("railways/places/search/")
    suspend fun searchPlaces(
        @Field("departure_code") departureCode: String,
        @Field("arrival_code") arrivalCode: String,
        @Field("train_number") trainNumber: String,
        @Field("departure_datetime") departureDateTime: String,
        @Field("car_type") carType: String?,
        @Field("backward_car_summary_id") backwardCarSummaryId: String?
    ): PlatformSearchPlaceResponse

    /** The same search, its fields already form-encoded in [params]. */
    @POST("railways/places/search/")
    suspend fun searchPlaces(@Body params: RequestBody): PlatformSearchPlaceResponse

    @GET("railways/places/search/{key}/")
    suspend fun continuePlacesSearch(
        @Path("key") key: String,
        @Query("exchange_price") exchangePrice: Int?,
        @Query("tickets_count") ticketsCount: Int?
    ): PlatformSearchPlaceResponse

    /** The additional services (insurance and other products) offered for a booking, with their prices. */
    @POST("shop/services")
    suspend fun getServices(@Body request: ServicesRequest): ServicesResponse

    /** The public offer page, in Kazakh (`kk`) or Russian (`ru`). */
    @GET("public_offer")
    suspend fun getPublicOffer(@Query("lang") language: String): ResponseBody

    /** Books a shop order for the request's trips and passengers. */
    @POST("shop/orders/book")
    suspend fun bookShopOrder(@Body request: PlatformBookingRequest): PlatformBookResponse

    /** An event for the MindBox marketing service (login, searches, booking). */
    @POST("mindbox/events")
    suspend fun sendEventToMindBox(@Body event: Any): Response<Any>
}
