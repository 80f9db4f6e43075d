package kz.pelvevo.railway.subscriptions.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kz.pelvevo.railway.trip.trains.domain.model.WaitListParams

/** A wait-list subscription as the server keeps it: the search it was made from ([searchId]), its route and date. */
@Parcelize
data class SubscribedTrain(
    val id: Int,
    @SerializedName("search_id")
    val searchId: Long,
    val route: String?,
    @SerializedName("departure_date")
    val departureDate: String?,
    @SerializedName("train_numbers")
    val trainNumbers: List<String>,
    @SerializedName("car_variants")
    val carVariants: List<Int>,
    @SerializedName("booking_data")
    val bookingData: WaitListParams.BookingData,
    @SerializedName("is_active")
    val isActive: Boolean = true
) : Parcelable
