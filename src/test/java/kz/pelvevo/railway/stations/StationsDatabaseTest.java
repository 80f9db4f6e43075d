/*
 * Opens the bundled stations database three times in turn: through the DBAdapter singleton,
 * through StationDBHelper, and through the adapter again, closing each before the next opens. The
 * last pass compares every station of the backend's timetable stub with the adapter's lookup by
 * code.
 */
package kz.pelvevo.railway.stations;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kz.pelvevo.railway.trip.stations.repo.StationDBHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The bundled railwayStations.sqlite as the two helpers (versions 1 and 5) open it in turn. */
@RunWith(RobolectricTestRunner.class)
public class StationsDatabaseTest {

    @Test
    public void bothHelpersReadTheBundledStationsThatTheBackendServes() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        DBAdapter adapter = DBAdapter.getInstance(context);
        adapter.open();
        ArrayList<HashMap<String, String>> almaty = adapter.getData("railways", "алматы");
        assertEquals("АЛМАТЫ 2", almaty.get(0).get("station_fullname"));
        assertEquals("2700980", almaty.get(1).get("code"));
        adapter.close();

        StationDBHelper helper = new StationDBHelper(context);
        // Two rows share this code. Ordering by priority DESC makes the asserted first row the one
        // with the highest priority.
        try (Cursor c = helper.getWritableDatabase().query("railways", null, "code = ?", new String[]{"2708955"},
                null, null, "priority DESC ")) {
            assertEquals(2, c.getCount());
            c.moveToFirst();
            assertEquals("АСТАНА НУРЛЫ ЖОЛ 1", c.getString(c.getColumnIndex("station_fullname")) + " "
                    + c.getString(c.getColumnIndex("base_station")));
        }
        helper.close();

        // The adapter is reopened after the writable helper has had the file, so the lookups below
        // read the database as the helper left it.
        adapter.open();
        // The path is relative to the working directory. Each code in the timetable's stations
        // object must resolve in the adapter to exactly the full name the stub gives for it.
        try (Reader json = Files.newBufferedReader(Path.of("stubs/backend/data/timetable.json"), StandardCharsets.UTF_8)) {
            JsonObject stations = JsonParser.parseReader(json).getAsJsonObject().getAsJsonObject("stations");
            for (Map.Entry<String, ?> station : stations.asMap().entrySet()) {
                assertEquals(stations.get(station.getKey()).getAsString(),
                        adapter.getStationByCode(station.getKey()).get("station_fullname"));
            }
        }
        adapter.close();
    }
}
