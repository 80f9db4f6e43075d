/*
 * Wraps the station SQLite database behind one shared instance and turns rows of the railways
 * table into string maps. open must be called before any query because it sets database, and close
 * closes the helper. getData does a prefix search on station_fullname, and the two getStationBy
 * methods look up single rows.
 */
package kz.pelvevo.railway.stations;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Process-wide access to the bundled station database. The application context of the first
 * context passed to getInstance is the one kept.
 */
public class DBAdapter {

    private SQLiteDatabase database;
    private DBHelper dbHelper;

    private static DBAdapter dataSourceSingletone;

    public static DBAdapter getInstance(Context context) {
        if (dataSourceSingletone == null) {
            dataSourceSingletone = new DBAdapter(context.getApplicationContext());
        }

        return dataSourceSingletone;
    }

    private DBAdapter(Context context) {
        dbHelper = new DBHelper(context);
        close();
    }

    public void open() throws SQLException {
        database = dbHelper.getWritableDatabase();
    }

    public void close() {
        dbHelper.close();
    }

    /**
     * Quotes are stripped and the text is upper-cased before it goes into the LIKE literal, so
     * "al'ma" becomes station_fullname LIKE 'ALMA%'. Rows come by priority, highest first, and a
     * map equal to one already collected is skipped.
     */
    public ArrayList<HashMap<String, String>> getData(String table, String query) {
        ArrayList<HashMap<String, String>> stations = new ArrayList<>();

        String prefix = query.replace("'", "").replace("\"", "").toUpperCase();

        String columns = "station_fullname LIKE '" + prefix + "%'";
        String orderedString = "priority DESC ";

        Cursor cursor = database.query(table, null, columns, null, null, null, orderedString);
        while (cursor.moveToNext()) {
            HashMap<String, String> city = takeLine(cursor);
            if (!stations.contains(city)) {
                stations.add(city);
            }
        }
        cursor.close();
        return stations;
    }

    /**
     * When several rows match, the last one wins; when none match, an empty map is returned.
     */
    public HashMap<String, String> getStationById(String id) {
        HashMap<String, String> station = new HashMap<>();

        String columns = "_id = ?";

        Cursor cursor = database.query("railways", null, columns, new String[]{id.toUpperCase()}, null, null, null);
        while (cursor.moveToNext()) {
            station = takeLine(cursor);
        }
        cursor.close();
        return station;
    }

    public HashMap<String, String> getStationByCode(String code) {
        HashMap<String, String> station = new HashMap<>();

        String columns = "code = ?";

        Cursor cursor = database.query("railways", null, columns, new String[]{code.toUpperCase()}, null, null, null);
        while (cursor.moveToNext()) {
            station = takeLine(cursor);
        }
        cursor.close();
        return station;
    }

    /**
     * code, _id and alternativ are read as integers and stored as decimal text; a null
     * country_name becomes the text "null" through string concatenation.
     */
    public HashMap<String, String> takeLine(Cursor c) {
        HashMap<String, String> city = new HashMap<String, String>();
        city.put("station_fullname", c.getString(c.getColumnIndex("station_fullname")));
        city.put("code", c.getInt(c.getColumnIndex("code")) + "");
        city.put("_id", c.getInt(c.getColumnIndex("_id")) + "");
        city.put("alternativ", c.getInt(c.getColumnIndex("alternativ")) + "");
        city.put("country", c.getString(c.getColumnIndex("country_name")) + "");
        return city;
    }
}
