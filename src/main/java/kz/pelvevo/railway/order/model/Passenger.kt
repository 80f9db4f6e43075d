package kz.pelvevo.railway.order.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** A passenger of a booking that has no tickets yet: the seat booked for them and their insurance policy. */
data class Passenger(
    val name: String,
    @SerializedName("document_number") val documentNumber: String,
    val seat: String,
    @SerializedName("policy_link") val policyLink: String? = null
) : Parcelable {
    /** The form the payment screen's booking answer (GetOrderPayments) builds a passenger in. */
    constructor(name: String, id: String, seat: String) : this(name, id, seat, null)


    private constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(documentNumber)
        parcel.writeString(seat)
        parcel.writeString(policyLink)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Passenger> {
            override fun createFromParcel(parcel: Parcel) = Passenger(parcel)
            override fun newArray(size: Int) = arrayOfNulls<Passenger>(size)
        }
    }
}
