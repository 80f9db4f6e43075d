/*
 * Stores passengers in an SQLite table through one process-wide instance built on the application
 * context. Callers open the database first, which sets the handle that every read, write and
 * delete uses, and close the helper afterwards. A write first reads the whole table to look for a
 * row with the same first, last and parent name. It inserts when none matches and otherwise
 * updates the matching rows, so the three names act as the identity key. Rows map to and from
 * Passenger objects column by column through a pair of converters.
 */
package kz.pelvevo.railway.passengers.adapter;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import kz.pelvevo.railway.passengers.Passenger;

@SuppressLint("DefaultLocale")
public class DBPassengersAdapter {
    /**
     * Must match the table name in the schema built by DBPassengersHelper.
     */
    private final String table = "passengers";

    /**
     * Created lazily by getInstance and then reused for every later caller.
     */
    private static DBPassengersAdapter dataSourceSingletone = null;
    private DBPassengersHelper dbHelper;
    /**
     * Set by open and used by every query, insert, update and delete.
     */
    private SQLiteDatabase database;
    private Cursor cursor;

    private DBPassengersAdapter(Context context) {
        dbHelper = new DBPassengersHelper(context);
    }

    /**
     * Keeps the application context rather than the caller's, so the instance can outlive the
     * screen that first asked for it.
     */
    public static DBPassengersAdapter getInstance(Context context) {
        if (dataSourceSingletone == null) {
            dataSourceSingletone = new DBPassengersAdapter(context.getApplicationContext());
        }
        return dataSourceSingletone;
    }

    public void open() throws SQLException {
        database = dbHelper.getWritableDatabase();
    }

    public void close() {
        dbHelper.close();
    }

    /**
     * Writes each passenger in list order, using the same insert-or-update rule as a single write.
     */
    public void writePassengersToDatabase(ArrayList<Passenger> data) {
        for (Passenger user : data) {
            writePassengerToDatabase(user);
        }
    }

    public void writePassengerToDatabase(Passenger passenger) {
        ContentValues cv = generateContentValues(passenger);
        // The values carry no id, so an insert gets a new autoincrement id and an update keeps the
        // stored one. An update changes every row with the same three names.
        if (!passengerExists(passenger))
            database.insert(table, null, cv);
        else
            try {
                database.update(table, cv, "firstname = ? AND lastname = ? AND parentname = ?", new String[] {passenger.getFirstName(), passenger.getLastName(), passenger.getParentName()});
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    /**
     * Loads every stored passenger and compares the three names with equals, so each write reads
     * the whole table.
     */
    private boolean passengerExists(Passenger passenger) {
        for (Passenger user : getPassengers()) {
            if (user.getFirstName().equals(passenger.getFirstName()) && user.getLastName().equals(passenger.getLastName()) && user.getParentName().equals(passenger.getParentName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Deletes by primary key; an id with no matching row deletes nothing.
     */
    public void removeFromDb(String id) {
        String whereClause = "id=?";
        String[] whereArgs = new String[]{id};
        database.delete(table, whereClause, whereArgs);
    }

    /**
     * Reads all rows with no filter or order. An error while reading is printed, and the rows read
     * so far are returned. The cursor lives in a field and is closed in finally.
     */
    public ArrayList<Passenger> getPassengers() {
        ArrayList<Passenger> datas = new ArrayList<Passenger>();
        try {
            cursor = database.query(table, null, null, null, null, null, null);
            while (cursor.moveToNext()) {
                datas.add(getPassenger(cursor));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cursor.close();
        }
        return datas;
    }

    private ContentValues generateContentValues(Passenger passenger) {
        ContentValues cv = new ContentValues();
        cv.put("tarif", passenger.getTarif());
        cv.put("doc_type", passenger.getDocType());
        cv.put("dob", passenger.getBirthDay());
        cv.put("firstname", passenger.getFirstName());
        cv.put("lastname", passenger.getLastName());
        cv.put("parentname", passenger.getParentName());
        cv.put("doc_num", passenger.getDocNum());
        cv.put("tarifPosition", passenger.getTarifPosition());
        cv.put("doc_typePosition", passenger.getDocTypePostion());
        cv.put("gender", passenger.getGender());
        cv.put("nationality", passenger.getNationality());
        cv.put("nationalityName", passenger.getNationalityName());
        return cv;
    }

    /**
     * Looks up each column index by name, so the mapping does not depend on column order, and the
     * iin column is not read. The values go to the Passenger constructor in its own argument
     * order, which differs from the column order.
     */
    private Passenger getPassenger(Cursor c) {
        int idColIndex = c.getColumnIndex("id");
        int firstnameColIndex = c.getColumnIndex("firstname");
        int lastnameColIndex = c.getColumnIndex("lastname");
        int parentnameColIndex = c.getColumnIndex("parentname");
        int doc_numColIndex = c.getColumnIndex("doc_num");
        int dobColIndex = c.getColumnIndex("dob");
        int doc_typeColIndex = c.getColumnIndex("doc_type");
        int tarifColIndex = c.getColumnIndex("tarif");
        int tarifPositionColIndex = c.getColumnIndex("tarifPosition");
        int doc_typePositionColIndex = c.getColumnIndex("doc_typePosition");
        int genderIndex = c.getColumnIndex("gender");
        int nationalityIndex = c.getColumnIndex("nationality");
        int nationalityNameIndex = c.getColumnIndex("nationalityName");

        int id = c.getInt(idColIndex);
        String firstname = c.getString(firstnameColIndex);
        String lastname = c.getString(lastnameColIndex);
        String parentname = c.getString(parentnameColIndex);
        String doc_num = c.getString(doc_numColIndex);
        String dob = c.getString(dobColIndex);
        String doc_type = c.getString(doc_typeColIndex);
        String tarif = c.getString(tarifColIndex);
        int tarifPosition = c.getInt(tarifPositionColIndex);
        int doc_typePosition = c.getInt(doc_typePositionColIndex);
        String gender = c.getString(genderIndex);
        String nationality  = c.getString(nationalityIndex);
        String nationalityName = c.getString(nationalityNameIndex);
        return new Passenger(id, tarif, doc_type, dob, firstname, lastname, parentname, doc_num, tarifPosition, doc_typePosition,
                gender, nationality, nationalityName);
    }
}
