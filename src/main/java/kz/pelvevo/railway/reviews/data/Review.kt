package kz.pelvevo.railway.reviews.data

import com.google.gson.annotations.SerializedName

/** A passenger's review of a train's car. */
data class Review(
    val content: String,
    @SerializedName("author_name") val authorName: String,
    @SerializedName("formatted_date") val formattedDate: String,
    val car: Car,
    /** From 1 to 5. */
    val rating: Int = 0,
) {
    data class Car(val number: String)
}
