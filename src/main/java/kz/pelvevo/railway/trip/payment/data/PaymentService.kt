/*
 * Declares the Retrofit suspend calls for booking, transfer orders, payment methods, promo codes
 * and the shop's payment status. Retrofit builds the implementation, and each call throws on an
 * HTTP error or a parse failure, so callers such as PlatformBookingRepository wrap them in
 * safeApiCall. book posts a form to the route it is given, and the slashes in that route are not
 * escaped because the path is marked encoded. Each list field goes out as one repeated form pair
 * per element, so the passenger values travel as parallel lists in the same order. A transfer is
 * booked in two steps: first the order number, then each leg with that number. A promo code is
 * checked before it is applied.
 */
package kz.pelvevo.railway.trip.payment.data

import kz.pelvevo.railway.trip.connection.response.BookDto
import kz.pelvevo.railway.trip.payment.data.model.BookAnalyticRequest
import kz.pelvevo.railway.trip.payment.data.model.PaymentMethodsResponse
import kz.pelvevo.railway.trip.payment.data.model.PaymentStatusResponse
import kz.pelvevo.railway.trip.payment.data.model.PromoCodeCheck
import kz.pelvevo.railway.trip.payment.data.model.PromoCodeResponse
import kz.pelvevo.railway.trip.payment.data.model.TransferBookParams
import kz.pelvevo.railway.trip.payment.data.model.TransferOrderNumber
import kz.pelvevo.railway.trip.payment.mapper.RoundTrip
import payment.data.entity.BillResponse
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The monolith's booking and payment calls (`Api.MONOLITH`). */
interface PaymentService {

    /** One of the three booking forms: [route] "api/book" (session), "api/book/ws" (key) or "api/book/new_search". */
    @FormUrlEncoded
    @POST("{route}")
    suspend fun book(
        @Path("route", encoded = true) route: String,
        @FieldMap fields: Map<String, String>,
        @Field("tariff") tariff: List<String>,
        @Field("discount_card_number") discountCardNumber: List<String>,
        @Field("firstname") firstname: List<String>,
        @Field("lastname") lastname: List<String>,
        @Field("patron") patronymic: List<String>,
        @Field("docType") docType: List<String>,
        @Field("docNumber") docNumber: List<String>,
        @Field("dob") dob: List<String>,
        @Field("sex") sex: List<String>,
        @Field("citizenship") citizenship: List<String>,
        @Field("iin") iin: List<String>
    ): BookDto

    /**
     * The RoundTrip body is serialized by the JSON converter, and the result has the same BookDto
     * shape as a one-way booking.
     */
    @POST("api/book/roundtrip")
    suspend fun bookRoundTrip(@Body body: RoundTrip): BookDto

    /**
     * Has no body. A reply whose status is not "success" counts as an error even on HTTP 200, as
     * TransferOrderNumber.is200Error shows. Its orderId goes into TransferBookParams.orderId
     * before bookTransfer.
     */
    @POST("api/transfers/order")
    suspend fun createTransferOrderNumber(): TransferOrderNumber

    /**
     * Called once per leg, each time with the order id from createTransferOrderNumber already set.
     */
    @POST("api/transfers/book")
    suspend fun bookTransfer(@Body params: TransferBookParams): BookDto

    @GET("api/orders/payable/{order_id}")
    suspend fun getPaymentMethods(@Path("order_id") orderId: String): PaymentMethodsResponse

    /**
     * Typed as Any, so no particular response shape is mapped.
     */
    @POST("api/book_analytics")
    suspend fun sendBookAnalytics(@Body request: BookAnalyticRequest): Any

    /**
     * Only a known code returns a PromoCodeCheck. Its id, not the typed code, is what
     * applyPromoCode needs as check_id.
     */
    @GET("shop/promo_codes/check")
    suspend fun checkPromoCode(@Query("code") code: String): PromoCodeCheck

    @FormUrlEncoded
    @POST("shop/promo_codes/apply")
    suspend fun applyPromoCode(@Field("order_id") orderId: String, @Field("check_id") checkId: String): PromoCodeResponse

    /**
     * The header value is sent exactly as given, so the caller must include the scheme.
     * PlatformBookingRepository prefixes "Bearer ".
     */
    @GET("shop/orders/{id}/status")
    suspend fun paymentStatus(@Path("id") shopOrderId: String, @Header("Authorization") token: String): PaymentStatusResponse

    /**
     * Posts with no body; the shop order id in the path is the only input.
     */
    @POST("shop/orders/{id}/surcharge_bill")
    suspend fun surchargeBill(@Path("id") shopOrderId: String): BillResponse
}
