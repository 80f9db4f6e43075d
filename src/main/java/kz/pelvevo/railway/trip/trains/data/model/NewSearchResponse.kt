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

/** Trains that together make the route with a change. */
data class TrainSplitSearchCombinations(
    @SerializedName("train_search_results")
    val trainSearchResults: List<TrainSearchResult>,
    @SerializedName("total_trip_duration")
    val totalTripDuration: String,
    @SerializedName("min_total_price")
    val minTotalPrice: Int,
)
