/*
 * Models a place-search event for JSON serialization with Gson. The outer object holds the device
 * id, an operation tag and a nested parameter object, and each field is written under the key
 * given in its @SerializedName annotation.
 */
package kz.pelvevo.railway.manager.events.data

import com.google.gson.annotations.SerializedName

data class PlaceSearchEvent(
    @SerializedName("device_id")
    val deviceId: String,
    @SerializedName("operation")
    val operationId: String = "PLACE_SEARCH",
    @SerializedName("params")
    val searchParams: PlaceSearchParam,
) {

    /**
     * Every parameter is nullable and defaults to null, so a caller can set only the values it
     * has. Gson leaves null fields out of the JSON unless serializeNulls is enabled. Dates, price
     * and travel time are plain strings, so the caller chooses their format.
     */
    data class PlaceSearchParam(
        @SerializedName("dep_code")
        val departureStationCode: String? = null,
        @SerializedName("arr_code")
        val arrivalStationCode: String? = null,
        @SerializedName("dep_city_name")
        val departureStationName: String? = null,
        @SerializedName("arr_city_name")
        val arrivalStationName: String? = null,
        @SerializedName("train_number")
        val trainNumber: String? = null,
        @SerializedName("dep_datetime")
        val departureDate: String? = null,
        @SerializedName("arr_datetime")
        val arrivalDate: String? = null,
        @SerializedName("ticket_price")
        val ticketPrice: String? = null,
        @SerializedName("travel_time")
        val travelTime: String? = null,
    )
}
