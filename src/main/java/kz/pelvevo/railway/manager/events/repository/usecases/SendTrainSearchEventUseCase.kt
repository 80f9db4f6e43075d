/*
 * Declares a suspending call that sends a train search event and returns nothing.
 */
package kz.pelvevo.railway.manager.events.repository.usecases

import kz.pelvevo.railway.manager.events.data.TrainSearchEvent

interface SendTrainSearchEventUseCase {

    suspend operator fun invoke(params: TrainSearchEvent) : Unit

}
