/*
 * Describes the body of a wait-list subscription, with a Gson name for each JSON key, and turns a
 * stored passenger back into the app's own passenger model. BookingData and Passenger are
 * Parcelable so they can travel in a Bundle. toPassenger maps the numeric codes back onto the
 * app's enums.
 */
package kz.pelvevo.railway.trip.trains.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kz.pelvevo.railway.passengers.model.DocumentType
import kz.pelvevo.railway.passengers.model.Gender
import kz.pelvevo.railway.passengers.model.Tariff

/** A wait-list subscription: the trains and car types of a search to book, for whom, once seats appear. */
data class WaitListParams(
    val client: Client,
    @SerializedName("search_id")
    val searchId: Long,
    @SerializedName("train_numbers")
    val trainNumbers: List<String>,
    @SerializedName("car_variants")
    val carVariants: List<Int>,
    @SerializedName("booking_data")
    val bookingData: BookingData
) {
    /** Where the news goes: the push [token], and [email]. */
    data class Client(val platform: String, val email: String, val token: String)

    /**
     * The booking sent with the subscription: its passengers, the agreement flag, and a contact
     * e-mail and phone kept apart from the client's e-mail.
     */
    @Parcelize
    data class BookingData(
        val passengers: List<Passenger>,
        @SerializedName("has_agreement")
        val hasAgreement: Boolean,
        val email: String,
        @SerializedName("phone_number")
        val phoneNumber: String
    ) : Parcelable

    /** A passenger as the wait list books it; the document type, tariff and gender by their codes. */
    @Parcelize
    data class Passenger(
        @SerializedName("first_name")
        val firstName: String?,
        @SerializedName("last_name")
        val lastName: String?,
        @SerializedName("middle_name")
        val middleName: String?,
        val iin: String?,
        @SerializedName("document_type")
        val documentType: Int,
        @SerializedName("document_number")
        val documentNumber: String?,
        @SerializedName("birth_date")
        val birthDate: String?,
        val gender: Int?,
        val tariff: Int,
        val citizenship: String?
    ) : Parcelable {
        /**
         * An unknown tariff code falls back to ADULT, while an unknown or null gender code gives
         * null. The birth date is read as yyyy-MM-dd at midnight in the default time zone, and a
         * string of another shape makes parse throw ParseException.
         */
        fun toPassenger() = kz.pelvevo.railway.passengers.model.Passenger(
            tariff = Tariff.values().firstOrNull { it.code == tariff } ?: Tariff.ADULT,
            firstname = firstName,
            lastname = lastName,
            parentname = middleName,
            iin = iin,
            documentType = DocumentType.create(documentType),
            documentNumber = documentNumber,
            birthDate = birthDate?.let { java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).parse(it) },
            gender = Gender.values().firstOrNull { it.code == gender },
            citizenshipCode = citizenship
        )
    }
}
