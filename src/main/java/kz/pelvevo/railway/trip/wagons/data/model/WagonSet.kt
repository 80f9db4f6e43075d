package kz.pelvevo.railway.trip.wagons.data.model

/**
 * The wagons of one type: [wagons] by price, cheapest first, with the lowest price and the free
 * places of them all; [isExchange] shows the prices as surcharges of an exchange.
 */
class WagonSet(
    val typeTitle: String?,
    wagons: List<Wagon>,
    val isExchange: Boolean = false,
    val hasReviews: Boolean = true,
) {
    val wagons: Map<Int, List<Wagon>> = wagons.groupBy { it.cost }.toSortedMap()
    val minPrice: Int? = wagons.minOfOrNull { it.cost }
    val totalFreePlaces = wagons.sumOf { it.freeSeatsCount }
    val carVariantId = wagons.firstOrNull()?.typeId ?: 0

    /** The headers (prices) and wagons in one list, each price followed by its wagons. */
    fun toList(): ArrayList<Any> = ArrayList<Any>().apply {
        wagons.forEach { (price, list) ->
            add(price)
            addAll(list)
        }
    }
}
