/*
 * Shows a loading animation while one server request runs, then passes the result on to the next
 * screen. A deep-link URI always starts a train search. An in-app intent instead carries a "type"
 * extra that picks a trains, wagons or booking request, along with the params and station extras.
 * getTrains, getWagons and getBookingInfo each start the matching screen, cancel all three
 * connection kinds and finish. Because of that order, Back from the next screen skips this one.
 * from_st, to_st and mParams are set during onCreate and read later when the results are
 * forwarded.
 */
package kz.pelvevo.railway.connection;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.view.WindowManager;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

import kz.pelvevo.railway.R;
import kz.pelvevo.railway.connection.jsons.json_payment.ResultBooking;
import kz.pelvevo.railway.connection.jsons.json_trains.Train;
import kz.pelvevo.railway.connection.jsons.json_wagons.Wagon_places;
import kz.pelvevo.railway.connection.requests.BookConnection;
import kz.pelvevo.railway.connection.requests.TrainsConnection;
import kz.pelvevo.railway.connection.requests.WagonsConnection;
import kz.pelvevo.railway.customs.ArrayListWithNameValues;
import kz.pelvevo.railway.customs.GIFView;
import kz.pelvevo.railway.helpers.AnalyticsHelper;
import kz.pelvevo.railway.helpers.Helper;
import kz.pelvevo.railway.payment.PayActivity;
import kz.pelvevo.railway.search.PlacePickerActivity;
import kz.pelvevo.railway.search.ResultActivity;
import kz.pelvevo.railway.stations.DBAdapter;

/**
 * This activity contain interactions with servers.
 */
public class PreloadingActivity extends AppCompatActivity {

    /**
     * Station maps. They are read from intent extras or, for a deep link, looked up by code in the
     * station database, and are forwarded to the results and payment screens.
     */
    public HashMap<String, String> from_st, to_st;
    /**
     * Set only for the "wagons" request type and stays null for the others.
     */
    public String wagonType;
    /**
     * Request parameters as name/value pairs. getDepartureDate searches these, and they are passed
     * unchanged to the connection classes.
     */
    private ArrayListWithNameValues mParams;
    private GIFView gifView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preloading);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(getString(R.string.action_search));

        // The preloader animation runs for as long as this screen is shown.
        gifView = (GIFView) findViewById(R.id.gifView);
        gifView.loadGIFResource(this, R.drawable.preloder);

        Uri uri;
        // Intent data is present only when the activity is opened from a link. In-app launches
        // pass extras instead.
        if ((uri = getIntent().getData()) != null) {
            deepLinkIntent(uri);
        } else {
            interIntent();
        }
    }

    private void interIntent() {

        String type = getIntent().getStringExtra("type");
        mParams = (ArrayListWithNameValues) getIntent().getSerializableExtra("params");
        to_st = (HashMap) getIntent().getSerializableExtra("to_st");
        from_st = (HashMap) getIntent().getSerializableExtra("from_st");

        // The connectivity check runs before any request. When offline, the screen closes with a
        // toast and nothing is sent.
        if (!Helper.isInternetAvailable(PreloadingActivity.this)) {
            Toast.makeText(this, getResources().getString(R.string.error_internet), Toast.LENGTH_LONG).show();
            finish();
        } else {
            // Each known type logs an analytics event with the params and then starts its request
            // with this activity as context.
            switch (type) {
                case "trains":
                    AnalyticsHelper.sendEventToAnswers("Search", mParams);
                    TrainsConnection.newInstance(PreloadingActivity.this, mParams);
                    break;
                case "wagons":
                    AnalyticsHelper.sendEventToAnswers("Wagons", mParams);
                    wagonType = getIntent().getStringExtra("wagonType");
                    WagonsConnection.newInstance(PreloadingActivity.this, mParams);
                    break;
                case "book":
                    AnalyticsHelper.sendEventToAnswers("Book", mParams);
                    BookConnection.newInstance(PreloadingActivity.this, mParams);
                    break;
                // Any other type value has no request to run, so a general error is shown and the
                // screen closes.
                default:
                    Toast.makeText(this, getResources().getString(R.string.error_general), Toast.LENGTH_LONG).show();
                    finish();
                    break;
            }

        }
    }

    /**
     * All three connection kinds are cancelled, whichever one was started, so leftover work from
     * this screen is stopped.
     */
    private void cancel() {
        TrainsConnection.cancelConnection();
        BookConnection.cancelConnection();
        WagonsConnection.cancelConnection();
    }

    /**
     * Opens the payment screen with the booking, session id and both stations, then cancels and
     * finishes so Back does not return to the loader.
     */
    public void getBookingInfo(ResultBooking bookingInfo, String session_id) {
        Intent intent = new Intent(this, PayActivity.class);
        intent.putExtra("bookingInfo", bookingInfo);
        intent.putExtra("session_id", session_id);
        intent.putExtra("from_st", from_st);
        intent.putExtra("to_st", to_st);
        startActivity(intent);

        cancel();

        finish();
    }

    public void getTrains(ArrayList<Train> trains, String session_id) {

        Intent intent = new Intent(PreloadingActivity.this, ResultActivity.class);
        intent.putExtra("trains", trains);
        intent.putExtra("session_id", session_id);
        intent.putExtra("from_st", from_st);
        intent.putExtra("to_st", to_st);
        // dep_date is added only when the params contain that name. getDepartureDate scans the
        // list on each of its two calls here.
        if (getDepartureDate() != null) {
            intent.putExtra("dep_date", getDepartureDate());
        }

        startActivity(intent);

        cancel();

        finish();
    }

    public void getWagons(ArrayList<Wagon_places> wagon_places, String session_id) {

        Intent intent = new Intent(PreloadingActivity.this, PlacePickerActivity.class);
        intent.putExtra("wagon_placeses", wagon_places);
        intent.putExtra("session_id", session_id);

        // Every extra of the launching intent is copied as well, so the place picker also gets
        // type, params, stations and wagonType.
        intent.putExtras(getIntent().getExtras());

        startActivity(intent);

        cancel();

        finish();
    }

    /**
     * Back asks for confirmation. "Yes" runs the default Back handling and cancels the
     * connections, while "No" only closes the dialog and keeps loading.
     */
    @Override
    public void onBackPressed() {
        try {
            final AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setMessage(getResources().getString(R.string.preloading_alert));
            dialog.setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            dialog.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    PreloadingActivity.super.onBackPressed();

                    cancel();

                    dialogInterface.dismiss();
                }
            });

            dialog.create().show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    /**
     * A deep link starts a train search. A link the parser rejects leaves the params empty: the
     * parser's alert (or the return to the search form) stays, and no lookup or search starts.
     */
    private void deepLinkIntent(Uri uri) {

        mParams = new ArrayListWithNameValues(PreloadingActivity.this, uri);
        // Guards the get(0) and get(1) calls below, so a link that yields fewer than two params
        // leaves the screen as it is.
        if (mParams.size() < 2) return;

        // first two params are the departure and arrival station codes
        DBAdapter dbAdapter = DBAdapter.getInstance(this);
        // The database is opened only for these two code lookups and closed straight after.
        dbAdapter.open();
        from_st = dbAdapter.getStationByCode(mParams.get(0).getValue());
        to_st = dbAdapter.getStationByCode(mParams.get(1).getValue());
        dbAdapter.close();

        AnalyticsHelper.sendEventToAnswers("Search", mParams);
        TrainsConnection.newInstance(PreloadingActivity.this, mParams);
    }

    /**
     * Returns the value of the first param named "dep_date", or null if there is none. For params
     * [from, to, dep_date] it returns the third value.
     */
    private String getDepartureDate() {
        for (int i = 0; i < mParams.size(); i++) {
            if (mParams.get(i).getName().equals("dep_date")) {
                return mParams.get(i).getValue();
            }
        }
        return null;
    }
}
