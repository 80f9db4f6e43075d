package kz.pelvevo.railway.trip.trains.domain

import kz.pelvevo.railway.base.UseCase
import kz.pelvevo.railway.trip.connection.request.TrainSearchParams
import kz.pelvevo.railway.trip.connection.response.NearbyDateParams
import kz.pelvevo.railway.trip.connection.response.NearbyDateResponse
import kz.pelvevo.railway.trip.trains.data.model.SearchResponse
import kz.pelvevo.railway.trip.wagons.data.model.SearchPlaceResponse

/** The platform's train search, run to its end. */
interface GetTrainsPlatformUseCase : UseCase<SearchResponse, TrainSearchParams>

/** The platform's days around a route's day. */
interface GetPlatformNearbyDatesUseCase : UseCase<NearbyDateResponse, NearbyDateParams>

/** The places search of a train, run to its end. */
interface SearchPlaceUseCase : UseCase<SearchPlaceResponse, String>
