package kz.pelvevo.railway.trip.wagons.data.model

import com.google.gson.annotations.SerializedName
import kz.pelvevo.railway.trip.connection.request.ExchangeParams
import kz.pelvevo.railway.trip.connection.response.Pooling

/** A platform seat search of one train; [backwardCarSummaryId] asks for the way back as well. */
data class PlatformSearchParams(
    @SerializedName("departure_code") val departureCode: String,
    @SerializedName("arrival_code") val arrivalCode: String,
    @SerializedName("train_number") val trainNumber: String,
    @SerializedName("departure_datetime") val departureDateTime: String,
    @SerializedName("car_type") val carType: String? = null,
    @SerializedName("backward_car_summary_id") val backwardCarSummaryId: String? = null,
    @Transient val exchangeParams: ExchangeParams? = null,
)

/** The state of a platform seat search: empty [status] while it runs, then its wagons. */
data class PlatformSearchPlaceResponse(
    val status: String,
    val key: String?,
    val polling: Pooling,
    val forwardSearch: PlaceSearch,
    val backwardSearch: PlaceSearch?,
) {
    data class PlaceSearch(val placeSearchKey: String?, val wagons: List<Wagon>)
}
