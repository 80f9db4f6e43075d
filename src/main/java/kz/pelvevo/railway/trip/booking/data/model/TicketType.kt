package kz.pelvevo.railway.trip.booking.data.model

/** One line of the bill: the tickets of one tariff, their count, their cost and the vendor's part of it. */
data class TicketType(
    val name: TicketTypeName,
    val totalCost: Int,
    val count: Int,
    val vendorFee: Int,
) {
    val numberOfPassengers: Int get() = count
    val price: Int get() = totalCost
    val vendorPrice: Int get() = vendorFee

    enum class TicketTypeName { ADULT, CHILD }
}
