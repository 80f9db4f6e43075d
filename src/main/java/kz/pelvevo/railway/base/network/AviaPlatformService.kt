package kz.pelvevo.railway.base.network

import kz.pelvevo.railway.trip.booking.data.model.ServicesRequest
import kz.pelvevo.railway.trip.booking.data.model.ServicesResponse
import kz.pelvevo.railway.trip.payment.data.model.PlatformBookResponse
import kz.pelvevo.railway.trip.payment.data.model.PlatformBookingRequest
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** Retrofit interface of the platform services. */
interface AviaPlatformService {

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
