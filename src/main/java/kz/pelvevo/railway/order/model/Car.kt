/*
 * Moves a booking's car, by its train, through Android parcels with a hand-written Parcelable
 * whose read and write handle the same single field.
 */
package kz.pelvevo.railway.order.model

import android.os.Parcel
import android.os.Parcelable

/** The car of a booking, by its train. */
data class Car(val train: BookedTrain? = null) : Parcelable {

    /**
     * Reads back the one parcelable that writeToParcel wrote, using BookedTrain's class loader; a
     * null train written there reads back as null.
     */
    private constructor(parcel: Parcel) : this(parcel.readParcelable<BookedTrain>(BookedTrain::class.java.classLoader))

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeParcelable(train, flags)

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Car> {
            override fun createFromParcel(parcel: Parcel) = Car(parcel)
            override fun newArray(size: Int) = arrayOfNulls<Car>(size)
        }
    }
}
