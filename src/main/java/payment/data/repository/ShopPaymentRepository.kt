/*
 * Implements the three payment repositories over ShopPaymentService. Each method runs its service
 * call inside call, which wraps the value in Result.Success or turns any thrown Exception into
 * Result.Error with a label and the input. Payment methods arrive as a raw JsonObject and are
 * parsed with a Gson that picks each method's concrete class from its "type" field. The acquiring
 * start returns its response body read as text.
 */
package payment.data.repository

import base.Result
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.JsonObject
import exceptions.model.ErrorDetails
import payment.data.entity.OrderAcquiringRequest
import payment.domain.model.OrderParams
import payment.domain.model.OrderPayment
import payment.domain.repository.ElectronicPaymentRepository
import payment.domain.repository.OrderAcquiringRepository
import payment.domain.repository.PaymentRepository

/** The shop's payment calls; a failed call becomes [Result.Error] with its address and input. */
class ShopPaymentRepository(private val service: ShopPaymentService) :
    PaymentRepository, OrderAcquiringRepository, ElectronicPaymentRepository {

    /**
     * The label passed to call is only for ErrorDetails; the real request puts shopId inside the
     * path.
     */
    override suspend fun getPaymentMethods(orderParams: OrderParams) = call("shop/orders/payment_methods", orderParams) {
        gson.fromJson(service.paymentMethods(orderParams.shopId, orderParams.customerType), OrderPayment::class.java)
    }

    override suspend fun paymentProcessStart(params: OrderAcquiringRequest) =
        call("shop/acquiring/start", params) { service.acquiringStart(params).string() }

    override suspend fun paymentProcessStartAlternative(params: OrderAcquiringRequest) =
        call("shop/acquiring/start_alternative", params) { service.acquiringStartAlternative(params) }

    override suspend fun startTransaction(jsonString: String, iokaOrderId: String, type: String) =
        call("shop/electronic", jsonString) {
            // The string is parsed into a JsonObject inside the block, so malformed JSON also ends
            // as Result.Error, with the raw string as params.
            service.electronicTransaction(iokaOrderId, type, gson.fromJson(jsonString, JsonObject::class.java))
        }

    /**
     * Only Exceptions are caught; a Throwable that is not an Exception still propagates to the
     * caller.
     */
    private suspend fun <T> call(url: String, params: Any?, block: suspend () -> T): Result<T> = try {
        Result.Success(block())
    } catch (e: Exception) {
        Result.Error(ErrorDetails(url, params, e))
    }

    private companion object {
        /** A method's "type" names its kind of [OrderPayment.Methods]. */
        val METHOD_TYPES = mapOf(
            "internet_banking_deeplink" to OrderPayment.Methods.InternetBankingDeeplink::class.java,
            "internet_banking" to OrderPayment.Methods.InternetBanking::class.java,
            "internet_acquiring" to OrderPayment.Methods.InternetAcquiring::class.java,
            "loan_organization" to OrderPayment.Methods.LoanOrganization::class.java,
            "cashback_service" to OrderPayment.Methods.CashbackService::class.java,
            "google_pay" to OrderPayment.Methods.GooglePay::class.java,
            "apple_pay" to OrderPayment.Methods.ApplePay::class.java
        )

        /**
         * The adapter is registered for OrderPayment.Methods alone, so only fields of that
         * declared type go through it.
         */
        val gson: Gson = GsonBuilder()
            .registerTypeAdapter(OrderPayment.Methods::class.java, JsonDeserializer { json, _, context ->
                val type = json.asJsonObject.get("type").asString
                // For {"type":"google_pay",…} this deserialises as GooglePay. Using the concrete
                // class, not Methods, keeps Gson from re-entering this adapter. An unknown type
                // makes getValue throw, and a missing "type" fails on asString; either way the
                // whole parse fails and call returns Result.Error.
                context.deserialize<OrderPayment.Methods>(json, METHOD_TYPES.getValue(type))
            })
            .create()
    }
}
