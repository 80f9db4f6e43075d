/*
 * Models a train-search event for Gson serialization, in the same shape as the place-search event,
 * but with TRAIN_SEARCH as the default operation tag.
 */
package kz.pelvevo.railway.manager.events.data

import com.google.gson.annotations.SerializedName

data class TrainSearchEvent(
    @SerializedName("device_id")
    val deviceId: String,
    @SerializedName("operation")
    val operationId: String = "TRAIN_SEARCH",
    @SerializedName("params")
    val trainSearchParams: TrainSearchParam,
) {

    /**
     * Station codes, station names and departure date must be non-null; only the arrival date is
     * optional. Dates use the dep_date and arr_date keys, not the datetime keys.
     */
    data class TrainSearchParam(
        @SerializedName("dep_code")
        val departureStationCode: String,
        @SerializedName("arr_code")
        val arrivalStationCode: String,
        @SerializedName("dep_city_name")
        val departureStationName: String,
        @SerializedName("arr_city_name")
        val arrivalStationName: String,
        @SerializedName("dep_date")
        val departureDate: String,
        @SerializedName("arr_date")
        val arrivalDate: String? = null,
    )
}
