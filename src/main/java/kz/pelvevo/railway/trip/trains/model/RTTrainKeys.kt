/*
 * Alternate JSON field names that Gson also accepts for Train's station, date and time fields.
 */
package kz.pelvevo.railway.trip.trains.model

object RTTrainKeys {
    const val departureCode = "dep_station_code"
    const val departureStation = "dep_station"
    const val departureDate = "dep_date"
    const val departureTime = "dep_time"

    const val arrivalCode = "arr_station_code"
    const val arrivalStation = "arr_station"
    const val arrivalDate = "arr_date"
    const val arrivalTime = "arr_time"
}
