package kz.pelvevo.railway.trip.wagons.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A wagon of a train with its tariffs: [cost] and [childTariffPrice] are what a seat costs the
 * passenger, [vendorPrice] and [vendorChildPrice] the rail operator's part of them.
 */
@Parcelize
data class Wagon(
    val number: String,
    val typeId: Int,
    val typeCode: String,
    val typeTitle: String?,
    val cost: Int,
    val childTariffPrice: Int,
    val vendorPrice: Int,
    val vendorChildPrice: Int,
    val freeSeatsCount: Int = 0,
    val isElReg: Boolean = true,
    val isThreeLevelTrain: Boolean = false,
    val features: List<String> = emptyList(),
) : Parcelable
