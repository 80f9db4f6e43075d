package kz.pelvevo.railway.order.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** The train of a booking: its name, public and technical numbers and the stations of its whole route. */
@Parcelize
data class BookedTrain(
    @SerializedName("full_name") val fullName: String? = null,
    val number: String? = null,
    @SerializedName("tech_number") val techNumber: String? = null,
    val direction: TrainDirection? = null
) : Parcelable {
    /** The form the payment screen's booking answer (GetOrderPayments) builds the train in. */
    constructor(sign: String, number: String, direction: TrainDirection) : this(fullName = sign, number = number, direction = direction)
}
