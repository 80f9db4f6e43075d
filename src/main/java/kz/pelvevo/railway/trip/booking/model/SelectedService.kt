package kz.pelvevo.railway.trip.booking.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Equality ignores chargeType and price, so contains() finds a selection of the same type at any
 * price.
 */
@Parcelize
class SelectedService(
    var type: ServiceType,
    var chargeType: ServiceChargeType,
    var price: Int
) : Parcelable {
    // Two selected services are considered equal when their types share the same code
    override fun equals(other: Any?): Boolean {
        return if (other == null || other !is SelectedService) {
            false
        } else other.type.code == this.type.code
    }
}
