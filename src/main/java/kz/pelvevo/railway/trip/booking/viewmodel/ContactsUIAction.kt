/*
 * Defines what the contacts screen can send, one data class per request. The requests are an
 * e-mail check, a booking with platform params, sending or saving a push token, and saving an app
 * instance id that may be null.
 */
package kz.pelvevo.railway.trip.booking.viewmodel

import android.text.Editable
import kz.pelvevo.railway.trip.connection.request.PlatformBookParams

/** What the contacts screen asks of [ContactsViewModel]. */
sealed class ContactsUIAction {
    data class ValidateEmail(val email: Editable) : ContactsUIAction()
    data class BookOrder(val bookParams: PlatformBookParams) : ContactsUIAction()
    data class SendToken(val pushToken: String, val phone: String) : ContactsUIAction()
    data class SaveToken(val token: String) : ContactsUIAction()
    data class SaveFirebaseAppInstanceId(val id: String?) : ContactsUIAction()
}
