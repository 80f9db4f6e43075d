package kz.pelvevo.railway.trip.trains.data.model

import com.galnemex.extensionkit.toDate
import java.util.Calendar

/** Hours of the day from [from] to [to], both taken in (4 to 11 is 04:00–11:59). */
data class HoursPeriod(val from: Int, val to: Int) {
    fun contains(dateTime: String): Boolean {
        val hour = Calendar.getInstance().apply { time = dateTime.toDate("yyyy-MM-dd'T'HH:mm:ss") }
            .get(Calendar.HOUR_OF_DAY)
        return hour >= from && hour <= to
    }
}

/** Prices from [from] up to, not including, [to]. */
data class PriceRange(val from: Int, val to: Int)

/**
 * The filters chosen on the train list. Within one kind a train passes when any choice fits it
 * (a wagon type, a time band, a price range); across kinds it must pass all of them.
 */
class Filters {
    val wagonTypes = mutableSetOf<String>()
    val departurePeriods = mutableSetOf<HoursPeriod>()
    val arrivalPeriods = mutableSetOf<HoursPeriod>()
    val prices = mutableSetOf<PriceRange>()
    var onlyLowerSeats = false
    var onlyTalgo = false

    fun generateFilters(): List<(TrainSearchResult) -> Boolean> {
        val filters = mutableListOf<(TrainSearchResult) -> Boolean>()
        if (wagonTypes.isNotEmpty()) filters.add { train -> train.carSummaries.any { it.variant.name in wagonTypes } }
        if (departurePeriods.isNotEmpty()) filters.add { train -> departurePeriods.any { it.contains(train.departureDateTimeStr) } }
        if (arrivalPeriods.isNotEmpty()) filters.add { train -> arrivalPeriods.any { it.contains(train.arrivalDateTimeStr) } }
        if (prices.isNotEmpty()) filters.add { train ->
            train.carSummaries.any { car -> prices.any { car.price >= it.from && car.price < it.to } }
        }
        if (onlyLowerSeats) filters.add { train -> train.carSummaries.any { it.freeLowerSeatsCount > 0 } }
        if (onlyTalgo) filters.add { train -> train.trainInfo.name == "Тальго" }
        return filters
    }
}
