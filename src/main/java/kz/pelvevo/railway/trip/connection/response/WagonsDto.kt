package kz.pelvevo.railway.trip.connection.response

import com.google.gson.annotations.SerializedName
import kz.pelvevo.railway.connection.model.MonolithResponseStatus
import kz.pelvevo.railway.trip.wagons.data.model.Wagon

/** The monolith's answer to a wagon search: [result] when [status] is "success", else [text]. */
data class WagonsDto(val status: String, val text: String?, val result: WagonsResponse?) {
    fun isSuccess() = status == MonolithResponseStatus.SUCCESS.value()
}

/** The wagons of one train; [id] and [key] name the search in a booking. */
data class WagonsResponse(
    val id: String?,
    val key: String?,
    @SerializedName("wagons")
    val wagons: List<Wagon>,
)
