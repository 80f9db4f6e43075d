/*
 * Opens railwayStations.sqlite through SQLiteAssetHelper, which provides it from the app's assets,
 * and passes 5 as the database version.
 */
package kz.pelvevo.railway.trip.stations.repo

import android.content.Context
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper

class StationDBHelper(context: Context) : SQLiteAssetHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {
    companion object {
        val DATABASE_VERSION = 5
        val DATABASE_NAME = "railwayStations.sqlite"
    }
}
