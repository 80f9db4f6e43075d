/*
 * Retrofit interface for the shop's payment endpoints. Each suspend function makes one HTTP
 * request and returns its decoded body; acquiringStart returns the raw ResponseBody, which the
 * repository reads as text.
 */
package payment.data.repository

import com.google.gson.JsonObject
import okhttp3.ResponseBody
import payment.data.entity.AcquiringStartResponse
import payment.data.entity.ElectronicPaymentResponse
import payment.data.entity.OrderAcquiringRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The shop's payment calls: an order's payment methods, acquiring starts and electronic payments. */
interface ShopPaymentService {
    /**
     * Retrofit leaves out a query parameter whose value is null, so a null customerType sends no
     * customer_type.
     */
    @GET("shop/orders/{id}/payment_methods")
    suspend fun paymentMethods(@Path("id") shopId: String, @Query("customer_type") customerType: String?): JsonObject

    @POST("shop/acquiring/start")
    suspend fun acquiringStart(@Body request: OrderAcquiringRequest): ResponseBody

    @POST("shop/acquiring/start_alternative")
    suspend fun acquiringStartAlternative(@Body request: OrderAcquiringRequest): AcquiringStartResponse

    /**
     * Both values become path segments, e.g. "shop/electronic/abc/card" for "abc" and "card".
     */
    @POST("shop/electronic/{order}/{type}")
    suspend fun electronicTransaction(@Path("order") iokaOrderId: String, @Path("type") type: String, @Body json: JsonObject): ElectronicPaymentResponse
}
