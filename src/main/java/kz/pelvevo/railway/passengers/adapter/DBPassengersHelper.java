/*
 * Creates and versions the passenger database file. Its schema string builds the passengers table
 * with an autoincrement id and text or integer columns for names, document, tariff, gender and
 * nationality.
 */
package kz.pelvevo.railway.passengers.adapter;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class DBPassengersHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "passangersDB";
    /**
     * Raising this number makes SQLite call onUpgrade for a database made with an older version.
     */
    public static final int VERSION = 4;

    public DBPassengersHelper(Context context) {
        super(context, DATABASE_NAME, null, VERSION);
    }

    private String createPassengersTable = "create table if not exists passengers ("
            + "id integer primary key autoincrement,"
            + "firstname text,"
            + "lastname text,"
            + "parentname text,"
            + "doc_num text,"
            + "dob text,"
            + "doc_type text,"
            + "tarif text,"
            + "tarifPosition integer,"
            + "doc_typePosition integer,"
            + "gender text,"
            + "nationality text,"
            + "nationalityName text,"
            + "iin text"
            + ")";

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(createPassengersTable);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The cases have no break, so an upgrade from version 1 or 2 falls through to case 3,
        // which drops and recreates the table and loses any stored passengers. Any other old
        // version leaves the table unchanged.
        switch (oldVersion) {
            case 1:
                db.execSQL(createPassengersTable);

            case 2:
                db.execSQL(createPassengersTable);

            case 3:
                db.execSQL("DROP TABLE IF EXISTS passengers");
                db.execSQL(createPassengersTable);
                break;
        }
    }
}
