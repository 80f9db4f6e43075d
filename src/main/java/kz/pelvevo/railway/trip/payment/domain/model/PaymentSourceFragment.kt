/*
 * Enum constants made Parcelable by writing only their name, which CREATOR turns back into the
 * same constant through valueOf.
 */
package kz.pelvevo.railway.trip.payment.domain.model

import android.os.Parcel
import android.os.Parcelable

enum class PaymentSourceFragment : Parcelable {
    MAIN_PAGE,
    CONTACTS_PAGE,
    ACCOUNT_PAGE,
    NOTIFICATION,
    EXCHANGE_PAGE,
    ;

    override fun describeContents() = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        out.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<PaymentSourceFragment> {
        /**
         * A name with no matching constant makes valueOf throw, and a null string fails at the !!
         * assertion.
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<PaymentSourceFragment?> = arrayOfNulls(size)
    }
}
