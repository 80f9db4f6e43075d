/*
 * Names each sort order a train list can use, plus NONE.
 */
package kz.pelvevo.railway.trip.trains.data.model

enum class SortType {
    NONE,
    SORT_BY_PLACES,
    SORT_BY_PRICE,
    SORT_BY_DURATION,
    SORT_BY_RATING,
    SORT_BY_DEPARTURE_TIME,
    SORT_BY_ARRIVAL_TIME,
}
