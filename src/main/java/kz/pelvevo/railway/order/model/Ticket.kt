package kz.pelvevo.railway.order.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** A ticket of a booking; [status] 1 is issued, 2 refunded ([createdDateStr] is then the refund's date). */
data class Ticket(
    val number: String,
    val passenger: String,
    val seat: String,
    val status: Int,
    val url: String? = null,
    @SerializedName("created_at") val createdDateStr: String
) : Parcelable {
    /** The form the payment screen's booking answer (GetOrderPayments) builds a ticket in: not issued yet. */
    constructor(id: String, carNumber: String, passengerName: String, state: String, seat: String, trainNumber: String, idx: Int) :
        this(id, passengerName, seat, 0, null, "")


    private constructor(parcel: Parcel) : this(
        parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readInt(), parcel.readString(), parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(number)
        parcel.writeString(passenger)
        parcel.writeString(seat)
        parcel.writeInt(status)
        parcel.writeString(url)
        parcel.writeString(createdDateStr)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Ticket> {
            override fun createFromParcel(parcel: Parcel) = Ticket(parcel)
            override fun newArray(size: Int) = arrayOfNulls<Ticket>(size)
        }
    }
}
