package kz.pelvevo.railway.base.network

import kz.pelvevo.railway.trip.connection.response.WagonsDto
import retrofit2.http.GET
import retrofit2.http.Query

/** Retrofit interface of the monolith backend (`Api.MONOLITH`). */
interface MonolithService {

    /** The wagons of train [trainNum] leaving [stationFromCode] at [departureDateTime] for [stationToCode]. */
    @GET("api/search_wagons")
    suspend fun searchWagonsForNewSearch(
        @Query("from_station_code") stationFromCode: String,
        @Query("to_station_code") stationToCode: String,
        @Query("departure_datetime") departureDateTime: String,
        @Query("train_num") trainNum: String
    ): WagonsDto
}
