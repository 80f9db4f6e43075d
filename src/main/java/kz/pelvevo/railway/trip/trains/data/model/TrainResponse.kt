/*
 * Holds one train search response that Gson parses from JSON, mapping snake_case keys to
 * properties through SerializedName and carrying the found trains in trainSearchResults.
 */
package kz.pelvevo.railway.trip.trains.data.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields by reflection, so an absent key can leave a non-null property null, and
 * the null default is not applied.
 */
data class TrainResponse(
    val id : Long,
    val text : String?,
    val direction: Direction,
    @SerializedName("alternative_searches_status")
    val alternativeSearchStatus : String? = null,
    @SerializedName("split_items_status")
    val splitItemsStatus : String?,
    @SerializedName("departure_date")
    val departureDate : String,
    @SerializedName("train_search_results")
    val trainSearchResults : List<TrainSearchResult>,
    @SerializedName("avia_search_link")
    val aviaSearchLink: String?,
    val parent: Parent?,
    @SerializedName("has_free_seats")
    val hasFreeSeats: Boolean,
    val sale: Sale?,
)
