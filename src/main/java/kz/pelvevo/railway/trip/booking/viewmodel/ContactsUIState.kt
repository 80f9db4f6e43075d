/*
 * Defines what goes back to the contacts screen: a loading flag, the e-mail check result and a
 * successful platform booking. The failures are nested under the sealed Failure, so a when can
 * match all of them through that one branch.
 */
package kz.pelvevo.railway.trip.booking.viewmodel

import kz.pelvevo.railway.base.model.ErrorDetails
import kz.pelvevo.railway.trip.model.AlertData
import kz.pelvevo.railway.trip.payment.data.model.PlatformBookResponse

/** What [ContactsViewModel] reports: the e-mail check, the shop booking and its failures. */
sealed class ContactsUIState {
    data class Loading(val isLoading: Boolean) : ContactsUIState()
    data class IsEmailValid(val isValid: Boolean) : ContactsUIState()
    data class SuccessBooking(val response: PlatformBookResponse) : ContactsUIState()

    sealed class Failure : ContactsUIState() {
        data class ErrorResponse(val alertData: AlertData, val details: ErrorDetails) : Failure()
        data class GeneralError(val details: ErrorDetails) : Failure()
        /**
         * Keeps the push token and phone of the failed send next to its exception, which may be
         * null.
         */
        data class SendTokenError(val error: Exception?, val pushToken: String, val phone: String) : Failure()
    }
}
