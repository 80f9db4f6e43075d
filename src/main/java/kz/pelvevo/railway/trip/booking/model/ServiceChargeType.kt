/*
 * Classifies how a service is charged, per passenger or once per booking, based on its
 * ServiceType.
 */
package kz.pelvevo.railway.trip.booking.model

enum class ServiceChargeType {
    PER_PASSENGER,
    PER_BOOKING;

    companion object {
        fun create(type: ServiceType): ServiceChargeType {
            // Only NS_INSURANCE charges per passenger.
            return when (type) {
                ServiceType.NS_INSURANCE -> PER_PASSENGER
                else -> PER_BOOKING
            }
        }
    }
}
