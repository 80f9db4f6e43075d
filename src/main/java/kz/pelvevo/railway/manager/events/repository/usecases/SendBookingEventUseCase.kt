/*
 * Declares a suspending call that sends a booking event and returns nothing.
 */
package kz.pelvevo.railway.manager.events.repository.usecases

import kz.pelvevo.railway.manager.events.data.BookingEvent

interface SendBookingEventUseCase {

    suspend operator fun invoke(params: BookingEvent) : Unit

}
