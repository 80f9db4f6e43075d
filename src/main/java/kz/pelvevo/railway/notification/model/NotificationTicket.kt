/*
 * Holds one ticket entry, made of passenger, ticket number and url, that Gson maps from JSON and
 * that travels between Android components as a Parcelable.
 */
package kz.pelvevo.railway.notification.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NotificationTicket(
    @SerializedName("passenger")
    var passenger: String,
    @SerializedName("express_id")
    var ticketNumber: String,
    @SerializedName("url")
    var url: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationTicket> = object : Parcelable.Creator<NotificationTicket> {
            override fun createFromParcel(source: Parcel): NotificationTicket = NotificationTicket(source)
            override fun newArray(size: Int): Array<NotificationTicket?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads values back in the order writeToParcel wrote them: passenger, ticket number, url.
     * Swapping the order on either side would mix values without an error.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(passenger)
        parcel.writeString(ticketNumber)
        parcel.writeString(url)
    }
}
