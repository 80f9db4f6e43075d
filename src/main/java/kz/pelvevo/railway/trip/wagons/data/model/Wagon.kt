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
    val freePlaces: List<Int> = emptyList(),
    val levelsList: LevelsList? = null,
    val seatsInfo: List<SeatInfo>? = null,
    val maxTiers: Int = 1,
    val withSeatChoice: Boolean = true,
    val isBeddingOptional: Boolean = false,
    val carSpecName: String? = null,
    val carAmenities: List<String>? = null,
    val coupeAmenities: List<String>? = null,
) : Parcelable {

    /** Every seat of the scheme, FREE where [freePlaces] lists it, in scheme order. */
    fun seats(): ArrayList<Seat> = ArrayList(
        levelsList?.levels.orEmpty().flatMap { it.objects }
            .filter { it.wagonObjectType == WagonObjectType.SEAT }
            .mapNotNull { it.params.number }
            .map { place ->
                Seat(
                    place,
                    if (place in freePlaces) SeatStatus.FREE else SeatStatus.TAKEN,
                    seatsInfo?.firstOrNull { it.number == place },
                    maxTiers
                )
            }
    )

    /** Free seats above the first tier; [totalSeatsDown] those on it. */
    val totalSeatsUp get() = seats().count { it.status == SeatStatus.FREE && (it.info?.level ?: 1) > 1 }
    val totalSeatsDown get() = seats().count { it.status == SeatStatus.FREE && (it.info?.level ?: 1) == 1 }
}
