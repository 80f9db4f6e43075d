package kz.pelvevo.railway.trip.trains.data.model

import com.google.gson.annotations.SerializedName
import kz.pelvevo.railway.trip.connection.response.Pooling

/**
 * A train search (`train_searches`): while [status] is empty the search runs and is polled after
 * each of [polling]'s intervals; [departureDate] is `yyyy-MM-dd`.
 */
data class NewSearchResponse(
    val id: String,
    val status: String?,
    @SerializedName("split_items_status")
    val splitItemsStatus: String?,
    val polling: Pooling,
    val direction: Direction,
    @SerializedName("departure_date")
    val departureDate: String,
    @SerializedName("train_search_results")
    val trainSearchResults: List<TrainSearchResult>,
    @SerializedName("transfer_combinations")
    val transferCombinations: List<TrainSplitSearchCombinations>,
    val parent: Parent?,
    @SerializedName("avia_search_link")
    val aviaSearchLink: String?,
    /** Days (`yyyy-MM-dd`) with trains on the route, offered when the searched day has none. */
    @SerializedName("suggested_dates")
    val suggestedDates: List<String>? = null,
)

/** The search a search was started from, with the alternative trains it offers. */
data class Parent(
    @SerializedName("alternative_trains")
    val alternativeTrains: List<AlternativeTrains>?,
)

/** Trains of a nearby route, offered when the searched route has few or none. */
data class AlternativeTrains(
    @SerializedName("train_search_results")
    val trainSearchResults: List<TrainSearchResult>,
)

/** Trains that together make the route with a change, leg by leg, and where the changes are. */
data class TrainSplitSearchCombinations(
    @SerializedName("train_search_results")
    val trainSearchResults: List<TrainSearchResults>,
    @SerializedName("total_trip_duration")
    val totalTripDuration: String,
    val transfers: List<Transfer>,
    @SerializedName("min_total_price")
    val minTotalPrice: Int,
)

/** A change of trains: the station and the wait there (`HH:mm`). */
data class Transfer(
    val station: StationPoint,
    val duration: String,
)

/**
 * One leg of a route with a change: its train, the leg's stations and its times
 * (`yyyy-MM-dd'T'HH:mm:ss`); [search] is the search of that leg's route.
 */
data class TrainSearchResults(
    val train: TrainInfo,
    val direction: Direction,
    @SerializedName("trip_duration")
    val tripDuration: String,
    @SerializedName("admin_departure_date_time")
    val adminDepartureDateTime: String,
    @SerializedName("admin_arrival_date_time")
    val adminArrivalDateTime: String,
    val search: LegSearch,
) {
    data class LegSearch(val direction: Direction)
}
