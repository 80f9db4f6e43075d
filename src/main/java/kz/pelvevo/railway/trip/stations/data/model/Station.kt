package kz.pelvevo.railway.trip.stations.data.model

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize
import kz.pelvevo.railway.trip.trains.data.model.StationPoint

/**
 * A station of the stations database; [stations] are the stations a city station stands for. Two
 * stations are equal when their codes match.
 */
@Parcelize
class Station(
    val stationName: String,
    val stationCode: String,
    val stations: List<Station> = emptyList(),
    val country: Country,
    private val baseStation: String? = null,
) : Parcelable, Serializable {

    /** A row of the stations database: name, code, country name and its base-station mark. */
    constructor(stationName: String, stationCode: String, countryName: String, baseStation: String?) :
        this(stationName, stationCode, emptyList(), Country("", countryName), baseStation)

    // The database marks a base station with "1"
    val isBaseStaton: Boolean
        get() = "1" == baseStation

    fun toStationPoint() = StationPoint(stationCode, stationName, stationName, country)

    override fun equals(other: Any?) = other is Station && other.stationCode == stationCode

    override fun hashCode() = stationCode.hashCode()
}
