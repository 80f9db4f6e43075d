/*
 * Holds one passenger's booking fields as non-null strings. Gson names three of the fields
 * explicitly for JSON, and Android components can pass the object as a Parcelable. writeToParcel
 * and the CREATOR's createFromParcel must handle the fields in the same order, because a Parcel
 * stores values by position, not by name.
 */
package kz.pelvevo.railway.trip.payment.mapper

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RTBookPassenger(
    @SerializedName("discount_card_number")
    val discountCardNumber: String,
    val tariff: String,
    val firstname: String,
    val lastname: String,
    val patronymic: String,
    val dob: String,
    @SerializedName("doc_number")
    val docNumber: String,
    @SerializedName("doc_type")
    val docType: String,
    val sex: String,
    val citizenship: String,
    val iin: String,
) : Parcelable {

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    /**
     * Writes all eleven fields in declaration order. Adding, removing or reordering a field here
     * without the same change in createFromParcel shifts every later value into the wrong
     * property.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(discountCardNumber)
        out.writeString(tariff)
        out.writeString(firstname)
        out.writeString(lastname)
        out.writeString(patronymic)
        out.writeString(dob)
        out.writeString(docNumber)
        out.writeString(docType)
        out.writeString(sex)
        out.writeString(citizenship)
        out.writeString(iin)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RTBookPassenger> =
            object : Parcelable.Creator<RTBookPassenger> {
                // Reads the fields back in the order they were written. Each !! asserts that the
                // string is non-null, so a null read throws a NullPointerException instead of
                // building a passenger with missing fields.
                override fun createFromParcel(parcel: Parcel): RTBookPassenger {
                    return RTBookPassenger(
                        discountCardNumber = parcel.readString()!!,
                        tariff = parcel.readString()!!,
                        firstname = parcel.readString()!!,
                        lastname = parcel.readString()!!,
                        patronymic = parcel.readString()!!,
                        dob = parcel.readString()!!,
                        docNumber = parcel.readString()!!,
                        docType = parcel.readString()!!,
                        sex = parcel.readString()!!,
                        citizenship = parcel.readString()!!,
                        iin = parcel.readString()!!,
                    )
                }

                // The array starts with every element null for the framework to fill.
                override fun newArray(size: Int): Array<RTBookPassenger?> {
                    return arrayOfNulls(size)
                }

            }
    }
}
