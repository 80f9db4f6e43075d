/*
 * Opens railwayStations.sqlite, shipped with the app, through SQLiteAssetHelper at database
 * version 1.
 */
package kz.pelvevo.railway.stations;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

class DBHelper extends SQLiteAssetHelper {

    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "railwayStations.sqlite";

    public DBHelper(final Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
}
