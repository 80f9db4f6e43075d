/*
 * JSON key names that Wagon maps its fields to through SerializedName. They are kept as constants
 * so the annotations can use them, and each value is the exact key Gson matches in the parsed
 * JSON.
 */
package kz.pelvevo.railway.trip.wagons.model

object WagonKeys {
    const val isElReg = "is_el_reg"
    const val number = "number"
    const val typeID = "type_id"
    const val typeCode = "type"
    const val typeCategory = "wagon_type"
    const val typeTitle = "car_type"
    const val seatsUpCount = "seats_up"
    const val seatsDownCount = "seats_down"
    const val seatsLateralUpCount = "seats_lateral_up"
    const val seatsLateralDownCount = "seats_lateral_down"
    const val freeSeatsCount = "free_seats"
    const val freePlaces = "free_places"
    const val cost = "cost"
}
