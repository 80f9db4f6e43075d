/*
 * Declares the payment-side data operations. Three monolith bookings differ in how they name the
 * search: session id, key, or wagon search result id. Beside them are a round-trip and a transfer
 * booking, payment methods, booking analytics, promo code check and apply, and the push token.
 * Every network call is suspend and returns a Result, while getSavedPushToken and saveToken are
 * plain functions. Passenger data comes as separate lists, each handed whole to the request.
 */
package kz.pelvevo.railway.trip.payment.data

import com.galnemex.networkkit.data.model.Result
import kz.pelvevo.railway.trip.connection.response.BookDto
import kz.pelvevo.railway.trip.payment.data.model.BookAnalyticRequest
import kz.pelvevo.railway.trip.payment.data.model.PaymentMethodsResponse
import kz.pelvevo.railway.trip.payment.data.model.PromoCodeCheck
import kz.pelvevo.railway.trip.payment.data.model.PromoCodeResponse
import kz.pelvevo.railway.trip.payment.data.model.TransferBookParams
import kz.pelvevo.railway.trip.payment.data.model.TransferOrderNumber
import kz.pelvevo.railway.trip.payment.mapper.RoundTrip

/** Booking at the monolith, the order's payment methods, promo codes and the push token sent with a booking. */
interface IPaymentRepository {

    /**
     * Names the search by sessionId. A null isEmailShown leaves that field out of the form in
     * PaymentRepository.
     */
    suspend fun bookTicket(
        sessionId: String, email: String, phone: String, carNumber: String, seatNumber: String,
        tariffCode: List<String>, discountCardNumber: List<String>, firstname: List<String>, lastname: List<String>,
        patronymic: List<String>, docType: List<String>, docNumber: List<String>, dob: List<String>, sex: List<String>,
        citizenship: List<String>, iin: List<String>, elReg: Boolean, services: HashMap<String, String>,
        shareCompanionData: Boolean, needBedLinen: Boolean, isEmailShown: Boolean?
    ): Result<BookDto>

    /**
     * Names the search by key and also sends isConnecting. Here iin comes after isConnecting, not
     * after citizenship as in bookTicket, so positional calls must follow this order.
     */
    suspend fun bookTicketFromWS(
        key: String, email: String, phone: String, carNumber: String, seatNumber: String,
        tariffCode: List<String>, discountCardNumber: List<String>, firstname: List<String>, lastname: List<String>,
        patronymic: List<String>, docType: List<String>, docNumber: List<String>, dob: List<String>, sex: List<String>,
        citizenship: List<String>, elReg: Boolean, services: HashMap<String, String>, isConnecting: Boolean,
        iin: List<String>, shareCompanionData: Boolean, needBedLinen: Boolean, isEmailShown: Boolean?
    ): Result<BookDto>

    /**
     * Names the search by wagonSearchResultId. iin sits after citizenship, as in bookTicket, and
     * isConnecting follows services.
     */
    suspend fun bookTicketForNewSearch(
        wagonSearchResultId: String, email: String, phone: String, carNumber: String, seatNumber: String,
        tariffCode: List<String>, discountCardNumber: List<String>, firstname: List<String>, lastname: List<String>,
        patronymic: List<String>, docType: List<String>, docNumber: List<String>, dob: List<String>, sex: List<String>,
        citizenship: List<String>, iin: List<String>, elReg: Boolean, services: HashMap<String, String>,
        isConnecting: Boolean, shareCompanionData: Boolean, needBedLinen: Boolean, isEmailShown: Boolean?
    ): Result<BookDto>

    suspend fun bookTicketRT(roundTrip: RoundTrip): Result<BookDto>

    suspend fun createTransferOrderNumber(): Result<TransferOrderNumber>

    suspend fun bookTransfer(params: TransferBookParams): Result<BookDto>

    suspend fun getPaymentMethods(monolithOrderId: String): Result<PaymentMethodsResponse>

    suspend fun sendBookAnalytics(request: BookAnalyticRequest): Result<Any>

    /**
     * These two promo calls are the only ones whose implementation passes PlatformError to
     * safeApiCall.
     */
    suspend fun checkPromoCode(code: String): Result<PromoCodeCheck>

    suspend fun applyPromoCode(orderId: String, checkId: String): Result<PromoCodeResponse>

    /** [phone] without its leading "+". */
    suspend fun sendPushToken(pushToken: String, phone: String): Result<Any>

    /**
     * Not suspend, because the implementation hands it straight to PushTokenRepository.
     */
    fun getSavedPushToken(): String

    fun saveToken(token: String)
}
