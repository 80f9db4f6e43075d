/*
 * A serializable railway station whose equality compares only stationCode, so two stations with
 * different names but the same code are equal.
 */
package kz.pelvevo.railway.trip.stations.model

import java.io.Serializable

class Station(
    val stationName: String,
    val stationCode: String,
    val country: String,
    private val baseStation: String?
): Serializable {

    // The database marks a base station with "1"
    val isBaseStaton: Boolean
        get() = "1" == baseStation

    override fun equals(other: Any?): Boolean {
        if (other != null && other is Station ) {
            return stationCode == other.stationCode
        }
        return false
    }

}
