package kz.pelvevo.railway.trip.trains.data.model

import com.google.gson.annotations.SerializedName

/** How long a search took, and how it ended, for the search-time log. */
data class SearchTimeRequest(
    @SerializedName("from_station_code")
    val fromStationCode: String,
    @SerializedName("to_station_code")
    val toStationCode: String,
    @SerializedName("depart_date")
    val departDate: String,
    val status: String,
    @SerializedName("search_duration")
    val searchDuration: String,
)
