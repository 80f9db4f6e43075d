/*
 * Declares a suspending call that sends a place search event and returns nothing.
 */
package kz.pelvevo.railway.manager.events.repository.usecases

import kz.pelvevo.railway.manager.events.data.PlaceSearchEvent

interface SendPlaceSearchEventUseCase {

    suspend operator fun invoke(params: PlaceSearchEvent): Unit

}
