package kz.pelvevo.railway.trip.connection.response

import com.google.gson.annotations.SerializedName
import kz.pelvevo.railway.trip.trains.data.model.NeighboringDate

/** The days around a search's date (`train_searches/{id}/nearby_dates`). */
data class NearbyDateResponse(
    @SerializedName("train_searches")
    val trainSearches: List<NeighboringDate>,
)
