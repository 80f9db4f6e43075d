/*
 * Passes a train search event to the injected MindBoxRepository. Its Result is not kept, so the
 * caller always receives Unit.
 */
package kz.pelvevo.railway.manager.events.repository.usecases

import kz.pelvevo.railway.manager.events.data.TrainSearchEvent
import kz.pelvevo.railway.manager.events.repository.MindBoxRepository

class SendTrainSearchEventUseCaseImpl(
    val repository: MindBoxRepository,
) : SendTrainSearchEventUseCase {

    override suspend fun invoke(params: TrainSearchEvent) {
        repository.sendMindBoxEvent(params)
    }

}
