/*
 * Takes a PlatformSearchParams and yields a PlatformSearchPlaceResponse; WagonsViewModel reads
 * Left as the answer.
 */
package kz.pelvevo.railway.trip.wagons.data.domain

import kz.pelvevo.railway.base.UseCase
import kz.pelvevo.railway.trip.wagons.data.model.PlatformSearchParams
import kz.pelvevo.railway.trip.wagons.data.model.PlatformSearchPlaceResponse

interface GetPlatformPlacesUseCase : UseCase<PlatformSearchPlaceResponse, PlatformSearchParams>
