/*
 * Use case contract taking the list of trains to subscribe to.
 */
package kz.pelvevo.railway.trip.trains.domain

import kz.pelvevo.railway.base.UseCase
import kz.pelvevo.railway.trip.connection.request.PlatformSubscribeParams

interface TrainSubscribeUseCase :
    UseCase<Any, List<PlatformSubscribeParams>>
