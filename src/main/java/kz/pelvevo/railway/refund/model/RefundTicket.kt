/*
 * Describes one ticket that can be refunded, with route, passenger, fees and amounts that Gson
 * reads from snake_case keys, and passes it between Android components as a Parcelable.
 * writeToParcel and Creator.createFromParcel must use the same field order and types, because a
 * Parcel carries no field names.
 */
package kz.pelvevo.railway.refund.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RefundTicket(
    @SerializedName("ticket_id") val ticketID: String,
    @SerializedName("ticket_number") val ticketNumber: String,
    @SerializedName("from_station") val stationFrom: String,
    @SerializedName("to_station") val stationTo: String,
    @SerializedName("departure_date") val departureDateTime: String,
    val passenger: String,
    @SerializedName("total_amount") val totalAmount: Int,
    @SerializedName("ktj_fee") val ktjFee: Int,
    @SerializedName("pelvevo_fee") val pelvevoFee: Int,
    @SerializedName("refund_amount") val refundAmount: Float,
    @SerializedName("is_forward") val forward: Boolean = true,
    @SerializedName("booking_index") val bookingIndex: Int
) : Parcelable {

    /**
     * True only when bookingIndex is 1; any other index, including 0, counts as not the first
     * part.
     */
    fun isFirstPart(): Boolean = bookingIndex == FIRST_PART

    override fun describeContents(): Int {
       return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(ticketID)
        out.writeString(ticketNumber)
        out.writeString(stationFrom)
        out.writeString(stationTo)
        out.writeString(departureDateTime)
        out.writeString(passenger)
        out.writeInt(totalAmount)
        out.writeInt(ktjFee)
        out.writeInt(pelvevoFee)
        out.writeFloat(refundAmount)
        // The Boolean goes into the Parcel as an int, 1 for true and 0 for false, and the reader
        // treats any nonzero value as true.
        out.writeInt(if (forward) 1 else 0)
        out.writeInt(bookingIndex)
    }

    class Creator : Parcelable.Creator<RefundTicket> {
        override fun createFromParcel(parcel: Parcel): RefundTicket {
            // Reads the fields in exactly the order they were written; each !! throws if a null
            // string comes back.
            return RefundTicket(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readFloat(),
                parcel.readInt() != 0,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<RefundTicket?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RefundTicket> = RefundTicket.Creator()
        private const val FIRST_PART = 1
    }
}
