package kz.pelvevo.railway.notification.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * What a notification is about: for tickets, the order and its tickets per train ([custom]); for free places of
 * a subscription, the search (station codes and the "dd.MM.yyyy" date) that finds them.
 */
data class Notification(
    val type: NotificationType,
    @SerializedName("order_id") val orderId: String?,
    @SerializedName("station_from") val stationFrom: String,
    @SerializedName("station_to") val stationTo: String,
    @SerializedName("dep_date") val depDate: String,
    val custom: Custom
) : Parcelable {

    @Parcelize
    data class Custom(val directions: List<Directions>) : Parcelable

    private constructor(parcel: Parcel) : this(
        NotificationType.values()[parcel.readInt()],
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readParcelable<Custom>(Custom::class.java.classLoader)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type.ordinal)
        parcel.writeString(orderId)
        parcel.writeString(stationFrom)
        parcel.writeString(stationTo)
        parcel.writeString(depDate)
        parcel.writeParcelable(custom, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Notification> {
            override fun createFromParcel(parcel: Parcel) = Notification(parcel)
            override fun newArray(size: Int) = arrayOfNulls<Notification>(size)
        }
    }
}
