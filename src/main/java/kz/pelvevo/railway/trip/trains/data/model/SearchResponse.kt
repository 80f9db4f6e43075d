package kz.pelvevo.railway.trip.trains.data.model

import com.google.gson.annotations.SerializedName
import kz.pelvevo.railway.trip.connection.response.Pooling

/** A platform search: while [status] is empty it runs and is polled after each of [polling]'s intervals. */
data class SearchResponse(
    val id: Long,
    val status: String?,
    val polling: Pooling,
    @SerializedName("forward_search")
    val forwardSearch: TrainResponse,
    @SerializedName("avia_search_link")
    val aviaSearchLink: String?,
)

/** The trains of one direction of a platform search, as its list shows them. */
data class PlatformTrainSegment(
    val forwardSearchId: Long,
    val backwardSearchId: Long,
    val trainSearchResults: List<TrainSearchResult>,
    val isAstanaTimezone: Boolean,
    val isPrepaymentBannerEnabled: Boolean = false,
    val isTalgoFilterEnabled: Boolean = false,
    val isAirConditioningFilterEnabled: Boolean = false,
    val searchLink: String? = null,
    val direction: Direction? = null,
    val hasFreeSeats: Boolean = true,
)

/** Trains of a nearby route that the platform search offers. */
data class PlatformAlternativesSegment(
    val direction: Direction,
    val trainSearchResults: List<TrainSearchResult>,
)
