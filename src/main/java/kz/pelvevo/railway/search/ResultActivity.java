/*
 * Hosts the train search results. It titles the toolbar with the departure and arrival station
 * names from the intent, shows the departure date as the subtitle, and puts a TrainsFragment into
 * the container. Both the back key and the toolbar's up arrow first pop any fragment back stack
 * entry and only then leave the activity.
 */
package kz.pelvevo.railway.search;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import kz.pelvevo.railway.R;
import kz.pelvevo.railway.helpers.Helper;
import kz.pelvevo.railway.search.fragment.TrainsFragment;

public class ResultActivity extends AppCompatActivity {

    private static final String RESULTS = "result";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        // The station maps come from the intent, and only their "station_fullname" entry is used
        // here.
        HashMap<String, String> fromStation = (HashMap<String, String>) intent.getSerializableExtra("from_st");
        HashMap<String, String> toStation = (HashMap<String, String>) intent.getSerializableExtra("to_st");
        String departureDate = intent.getStringExtra("dep_date");

        getSupportActionBar().setTitle(getString(R.string.direction,
                Helper.formatStationName(fromStation.get("station_fullname")),
                Helper.formatStationName(toStation.get("station_fullname"))));
        getSupportActionBar().setSubtitle(getFormattedDate(departureDate));

        setFragment(new TrainsFragment(), RESULTS);
    }

    /**
     * Reparses a date given as "dd.MM.yyyy" into the day and the full month name in the default
     * locale, so a leading zero on the day is dropped and no year is shown. If the input does not
     * parse, the stack trace is printed and the subtitle is an empty string.
     */
    private String getFormattedDate(String departureDate) {
        SimpleDateFormat df = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
        SimpleDateFormat outDf = new SimpleDateFormat("d MMMM", Locale.getDefault());
        Date date;
        String strDate = "";

        try {
            date = df.parse(departureDate);
            strDate = outDf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return strDate;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                // Routed through onBackPressed so the up arrow pops fragments the same way the
                // back key does.
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    private void setFragment(Fragment fragment, String tag) {
        if (fragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            // The transaction is not added to the back stack, so onBackPressed never pops this
            // first fragment.
            ft.replace(R.id.container, fragment, tag);
            ft.commit();
        } else {
            Log.e(getClass().getName(), "Error. Fragment is not created");
        }
    }
}
