/*
 * Primary JSON field names for Train's `@SerializedName` annotations. The wagons, total_time,
 * number, special_name and is_transit keys have no alternate, so Gson reads them only under these
 * names.
 */
package kz.pelvevo.railway.trip.trains.model

object TrainKeys {

    const val wagons: String = "wagons"
    const val totalTime: String = "total_time"
    const val departureCode: String = "dest_code"
    const val departureStation: String = "arriv"
    const val arrivalCode: String = "arriv_code"
    const val arrivalStation: String = "dest"
    const val departureDate: String = "dest_date"
    const val arrivalDate: String = "arriv_date"
    const val departureTime: String = "dest_time"
    const val arrivalTime: String = "arriv_time"

    const val number: String = "number"
    const val trainName: String = "special_name"
    const val isTransit = "is_transit"

}
