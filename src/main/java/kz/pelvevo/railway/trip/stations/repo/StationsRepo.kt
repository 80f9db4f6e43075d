/*
 * Combines station lookups, delegated to the shared StationDBAdapter, with a list of previously
 * chosen stations. That list is kept as Gson JSON under the "old_stations" key in private
 * SharedPreferences. It is stored oldest-first: getSavedStations reverses it to newest-first, and
 * saveStation and removeStation reverse it back before writing. openDatabase must be called before
 * any lookup.
 */
package kz.pelvevo.railway.trip.stations.repo

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kz.pelvevo.railway.trip.stations.model.Station

class StationsRepo(val context: Context) {
    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(OLD_STATIONS, Context.MODE_PRIVATE)
    private val dbAdapter = StationDBAdapter.getInstance(context)

    fun openDatabase() {
        dbAdapter.open()
    }

    fun closeDatabase() {
        dbAdapter.close()
    }

    fun getStationByName(name: String, success: (resp: ArrayList<Station>) -> Unit) {
        dbAdapter.getStationByName(name) {
            success(it)
        }
    }

    fun getStationByCode(name: String, success: (resp: Station?) -> Unit) {
        dbAdapter.getStationByCode(name) {
            success(it)
        }
    }

    fun getSavedStations(): ArrayList<Station> {
        val gson = Gson()
        val json: String? = sharedPreferences.getString(OLD_STATIONS, null)
        // If nothing has been saved yet, the result is an empty list.
        if (json == null) {
            return ArrayList()
        }

        val type = object : TypeToken<ArrayList<Station>>() {}.type
        val list = gson.fromJson<ArrayList<Station>>(json, type)
        list.reverse()
        return list
    }

    fun setSavedStations(value: ArrayList<Station>) {
        val gson = Gson()
        val json: String = gson.toJson(value)
        val editor = sharedPreferences.edit()
        editor.putString(OLD_STATIONS, json)
        editor.apply()
    }

    /**
     * Trace: the stored list [A, B] is read as [B, A]. Saving A finds it at index 1, inserts it at
     * the front ([A, B, A]) and removes the old copy ([A, B]). The list is then reversed, so [B,
     * A] is written. Matching is by name, not code.
     */
    fun saveStation(station: Station) {
        val stationsList = getSavedStations()
        var isMove = false
        for (i in stationsList.indices) {
            if (stationsList[i].stationName == station.stationName) {
                stationsList.add(0, stationsList[i])
                stationsList.removeAt(i + 1)
                isMove = true
            }
        }
        if (!isMove) {
            stationsList.add(0, station)
        }
        stationsList.reverse()
        setSavedStations(stationsList)
    }

    fun removeStation(station: Station) {
        val stations = getSavedStations()

        for (i in stations.indices) {
            // Only the first entry with a matching code is removed; if none matches, nothing is
            // written.
            if (stations[i].stationCode == station.stationCode) {
                stations.removeAt(i)
                stations.reverse()
                setSavedStations(stations)
                return
            }
        }
    }

    companion object {
        const val OLD_STATIONS = "old_stations"
    }
}
