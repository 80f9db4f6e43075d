/*
 * Implements IPaymentRepository over PaymentService, wrapping each service call in safeApiCall so
 * it yields a Result. The three one-way bookings all call service.book with their own path. Their
 * form map is the shared contactFields map plus the fields that name the search. The two promo
 * code calls give PlatformError to safeApiCall. The push token methods go straight to
 * PushTokenRepository without safeApiCall.
 */
package kz.pelvevo.railway.trip.payment.data

import com.galnemex.networkkit.data.repository.BaseRepository
import kz.pelvevo.railway.base.model.PlatformError
import kz.pelvevo.railway.push.FcmTokenModel
import kz.pelvevo.railway.push.repository.PushTokenRepository
import kz.pelvevo.railway.trip.payment.data.model.BookAnalyticRequest
import kz.pelvevo.railway.trip.payment.data.model.TransferBookParams
import kz.pelvevo.railway.trip.payment.mapper.RoundTrip

/**
 * Keeps no state of its own, so calls do not depend on each other's order.
 */
class PaymentRepository(
    private val service: PaymentService,
    private val pushTokenRepository: PushTokenRepository
) : BaseRepository(), IPaymentRepository {

    /**
     * Sends session_id with the contact fields. The passenger lists follow the map in the order
     * service.book takes them.
     */
    override suspend fun bookTicket(
        sessionId: String, email: String, phone: String, carNumber: String, seatNumber: String,
        tariffCode: List<String>, discountCardNumber: List<String>, firstname: List<String>, lastname: List<String>,
        patronymic: List<String>, docType: List<String>, docNumber: List<String>, dob: List<String>, sex: List<String>,
        citizenship: List<String>, iin: List<String>, elReg: Boolean, services: HashMap<String, String>,
        shareCompanionData: Boolean, needBedLinen: Boolean, isEmailShown: Boolean?
    ) = safeApiCall {
        // The path is an argument, so all three one-way bookings share one service method. A map
        // plus a pair lets session_id replace any services entry with the same key.
        service.book(
            "api/book",
            contactFields(email, phone, carNumber, seatNumber, elReg, services, shareCompanionData, needBedLinen, isEmailShown) +
                ("session_id" to sessionId),
            tariffCode, discountCardNumber, firstname, lastname, patronymic, docType, docNumber, dob, sex, citizenship, iin
        )
    }

    /**
     * iin is declared after isConnecting here, but it is still passed to service.book last, like
     * in the other two bookings.
     */
    override suspend fun bookTicketFromWS(
        key: String, email: String, phone: String, carNumber: String, seatNumber: String,
        tariffCode: List<String>, discountCardNumber: List<String>, firstname: List<String>, lastname: List<String>,
        patronymic: List<String>, docType: List<String>, docNumber: List<String>, dob: List<String>, sex: List<String>,
        citizenship: List<String>, elReg: Boolean, services: HashMap<String, String>, isConnecting: Boolean,
        iin: List<String>, shareCompanionData: Boolean, needBedLinen: Boolean, isEmailShown: Boolean?
    ) = safeApiCall {
        // is_connecting goes as the text "true" or "false", like every Boolean in these forms.
        service.book(
            "api/book/ws",
            contactFields(email, phone, carNumber, seatNumber, elReg, services, shareCompanionData, needBedLinen, isEmailShown) +
                mapOf("key" to key, "is_connecting" to isConnecting.toString()),
            tariffCode, discountCardNumber, firstname, lastname, patronymic, docType, docNumber, dob, sex, citizenship, iin
        )
    }

    override suspend fun bookTicketForNewSearch(
        wagonSearchResultId: String, email: String, phone: String, carNumber: String, seatNumber: String,
        tariffCode: List<String>, discountCardNumber: List<String>, firstname: List<String>, lastname: List<String>,
        patronymic: List<String>, docType: List<String>, docNumber: List<String>, dob: List<String>, sex: List<String>,
        citizenship: List<String>, iin: List<String>, elReg: Boolean, services: HashMap<String, String>,
        isConnecting: Boolean, shareCompanionData: Boolean, needBedLinen: Boolean, isEmailShown: Boolean?
    ) = safeApiCall {
        // Same form as the key booking, with wagon_search_result_id in place of key and
        // "api/book/new_search" as the path.
        service.book(
            "api/book/new_search",
            contactFields(email, phone, carNumber, seatNumber, elReg, services, shareCompanionData, needBedLinen, isEmailShown) +
                mapOf("wagon_search_result_id" to wagonSearchResultId, "is_connecting" to isConnecting.toString()),
            tariffCode, discountCardNumber, firstname, lastname, patronymic, docType, docNumber, dob, sex, citizenship, iin
        )
    }

    /**
     * The round trip goes as one object and does not use contactFields.
     */
    override suspend fun bookTicketRT(roundTrip: RoundTrip) = safeApiCall { service.bookRoundTrip(roundTrip) }

    override suspend fun createTransferOrderNumber() = safeApiCall { service.createTransferOrderNumber() }

    override suspend fun bookTransfer(params: TransferBookParams) = safeApiCall { service.bookTransfer(params) }

    override suspend fun getPaymentMethods(monolithOrderId: String) = safeApiCall { service.getPaymentMethods(monolithOrderId) }

    override suspend fun sendBookAnalytics(request: BookAnalyticRequest) = safeApiCall { service.sendBookAnalytics(request) }

    /**
     * PlatformError is passed here and in applyPromoCode only. The other calls use safeApiCall's
     * default.
     */
    override suspend fun checkPromoCode(code: String) = safeApiCall(PlatformError::class) { service.checkPromoCode(code) }

    override suspend fun applyPromoCode(orderId: String, checkId: String) =
        safeApiCall(PlatformError::class) { service.applyPromoCode(orderId, checkId) }

    /**
     * Not wrapped in safeApiCall, so the Result comes from PushTokenRepository. The third
     * FcmTokenModel field is always null here.
     */
    override suspend fun sendPushToken(pushToken: String, phone: String) =
        pushTokenRepository.sendPushToken(FcmTokenModel(pushToken, phone, null))

    override fun getSavedPushToken() = pushTokenRepository.getSavedPushToken()

    override fun saveToken(token: String) = pushTokenRepository.savePushToken(token)

    /**
     * Later maps win on key clashes, so a services entry named "email" is overwritten by the
     * contact value. seatNumber is sent under seat_range and phone under phonenum. is_email_shown
     * is added only when isEmailShown is non-null: null adds no key, and false adds "false".
     */
    private fun contactFields(
        email: String, phone: String, carNumber: String, seatNumber: String, elReg: Boolean,
        services: HashMap<String, String>, shareCompanionData: Boolean, needBedLinen: Boolean, isEmailShown: Boolean?
    ): Map<String, String> = services + mapOf(
        "email" to email,
        "phonenum" to phone,
        "car_number" to carNumber,
        "seat_range" to seatNumber,
        "is_el_reg" to elReg.toString(),
        "share_companion_data" to shareCompanionData.toString(),
        "need_bed_linen" to needBedLinen.toString()
    ) + listOfNotNull(isEmailShown?.let { "is_email_shown" to it.toString() })
}
