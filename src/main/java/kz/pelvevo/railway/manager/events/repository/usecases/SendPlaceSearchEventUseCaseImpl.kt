/*
 * Passes a place search event to the injected MindBoxRepository. Its Result is not kept, so the
 * caller always receives Unit.
 */
package kz.pelvevo.railway.manager.events.repository.usecases

import kz.pelvevo.railway.manager.events.data.PlaceSearchEvent
import kz.pelvevo.railway.manager.events.repository.MindBoxRepository

class SendPlaceSearchEventUseCaseImpl(
    val repository: MindBoxRepository,
) : SendPlaceSearchEventUseCase {

    override suspend fun invoke(params: PlaceSearchEvent) {
        repository.sendMindBoxEvent(params)
    }

}
