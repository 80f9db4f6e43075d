/*
 * Looks up stations in the bundled "railways" SQLite table through one shared adapter instance.
 * open() must run before any lookup, because every query dereferences the database field with !!.
 * Each lookup starts a GlobalScope coroutine and calls its callback from that coroutine rather
 * than from the caller's thread. Rows become Station objects through takeLine.
 */
package kz.pelvevo.railway.trip.stations.repo

import android.annotation.SuppressLint
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kz.pelvevo.railway.extension.getCamelCaseString
import kz.pelvevo.railway.trip.stations.model.Station

@SuppressLint("Recycle")
class StationDBAdapter private constructor(context: Context) {

    /**
     * Null until open() is called; a lookup made before that throws a NullPointerException.
     */
    private var database: SQLiteDatabase? = null
    private val dbHelper: StationDBHelper = StationDBHelper(context)

    fun open() {
        database = dbHelper.writableDatabase
    }

    fun close() {
        dbHelper.close()
    }

    fun getStationByName(arg: String, success: (stations: ArrayList<Station>) -> Unit) {
        GlobalScope.launch {
            val data = ArrayList<Station>()
            // Quotes are stripped so the search text cannot break out of the LIKE literals
            val newArg = arg
                    .replace("'", "")
                    .replace("\"", "")
                    .uppercase()
            // For example, the input mo'S becomes MOS, so any row whose station_fullname contains
            // MOS matches, ordered by priority descending.
            val selection = "station_fullname LIKE '${newArg}%' OR station_fullname LIKE '%${newArg}%'"
            val cursor = database!!.query(STATION_TABLE, null, selection, null, null, null, "priority DESC ")
            while (cursor.moveToNext()) {
                val st = takeLine(cursor)
                // Station.equals compares codes, so the first row read for each code is kept and
                // later rows with that code are dropped.
                if (!data.contains(st)) {
                    data.add(st)
                }
            }
            cursor.close()
            success(data)
        }
    }

    fun getStationById(myArg: String, success: (station: Station?) -> Unit) {
        GlobalScope.launch {
            var station: Station? = null
            val newArg = myArg.uppercase()
            val selection = "_id = ?"
            val cursor = database!!.query("railways", null, selection, arrayOf(newArg), null, null, null)
            // When several rows match, the last one read is passed on; when no row matches, the
            // callback gets null.
            while (cursor.moveToNext()) {
                station = takeLine(cursor)
            }
            cursor.close()
            success(station)
        }
    }


    fun getStationByCode(myArg: String, success: (station: Station?) -> Unit) {
        GlobalScope.launch {
            var station: Station? = null
            val newArg = myArg.uppercase()
            val selection = "code = ?"
            val cursor = database!!.query("railways", null, selection, arrayOf(newArg), null, null, null)
            // As in getStationById, the last matching row wins and no match gives null.
            while (cursor.moveToNext()) {
                station = takeLine(cursor)
            }
            cursor.close()
            success(station)
        }
    }


    /**
     * Reads the current cursor row. Name and country pass through getCamelCaseString, while code
     * and base_station are used as stored.
     */
    fun takeLine(c: Cursor): Station {
        return Station(
            getCamelCaseString(c.getString(c.getColumnIndex("station_fullname"))),
            c.getString(c.getColumnIndex("code")),
            getCamelCaseString(c.getString(c.getColumnIndex("country_name"))),
            c.getString(c.getColumnIndex("base_station"))
        )
    }

    companion object {
        private var dataSourceSingletone: StationDBAdapter? = null
        private var STATION_TABLE = "railways"
        /**
         * Creates the adapter on the first call only; later calls reuse it and ignore their
         * context argument.
         */
        fun getInstance(context: Context): StationDBAdapter {
            if (dataSourceSingletone == null) {
                dataSourceSingletone = StationDBAdapter(context)
            }
            return dataSourceSingletone!!
        }
    }

}
