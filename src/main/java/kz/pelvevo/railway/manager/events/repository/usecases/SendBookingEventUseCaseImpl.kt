/*
 * Forwards a booking event to the injected MindBoxRepository. The repository's Result is not kept,
 * so the caller always receives Unit.
 */
package kz.pelvevo.railway.manager.events.repository.usecases

import kz.pelvevo.railway.manager.events.data.BookingEvent
import kz.pelvevo.railway.manager.events.repository.MindBoxRepository

class SendBookingEventUseCaseImpl(
    val repository: MindBoxRepository,
) : SendBookingEventUseCase {

    override suspend fun invoke(params: BookingEvent) {
        repository.sendMindBoxEvent(params)
    }

}
