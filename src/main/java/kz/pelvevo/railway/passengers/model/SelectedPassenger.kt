package kz.pelvevo.railway.passengers.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A passenger chosen for the trip being booked. */
@Parcelize
data class SelectedPassenger(val passenger: Passenger) : Parcelable
