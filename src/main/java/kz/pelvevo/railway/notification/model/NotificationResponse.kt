/*
 * Carries one notification that Gson parses from JSON fields such as formatted_message and
 * is_read, and lets it pass between Android components as a Parcelable. writeToParcel and the
 * private Parcel constructor must keep the same field order, because Parcel values are read back
 * by position.
 */
package kz.pelvevo.railway.notification.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NotificationResponse(
    @SerializedName("title")
    var title: String,
    @SerializedName("formatted_message")
    var message: String,
    @SerializedName("is_read")
    var isRead: Boolean,
    @SerializedName("created")
    var date: String,
    @SerializedName("id")
    var id: Int,
    @SerializedName("updated")
    var updated: String,
    @SerializedName("data")
    var data: Notification
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationResponse> = object : Parcelable.Creator<NotificationResponse> {
            override fun createFromParcel(source: Parcel): NotificationResponse = NotificationResponse(source)
            override fun newArray(size: Int): Array<NotificationResponse?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads fields in the order writeToParcel writes them: title, message, read flag, created
     * date, id, updated, then the nested data object through Notification.CREATOR.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        Notification.CREATOR.createFromParcel(parcel)
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeInt(if (isRead) 1 else 0)
        parcel.writeString(date)
        parcel.writeInt(id)
        parcel.writeString(updated)
        data.writeToParcel(parcel, flags)
    }
}
