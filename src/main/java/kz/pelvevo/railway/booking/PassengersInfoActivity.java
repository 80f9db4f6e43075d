/*
 * Shows one passenger form for each seat in the "seat_range" extra under a summary of the "train"
 * extra, with a Next button added last. Next checks every form, gathers all error texts into one
 * dialog, and proceeds only if every form is valid. It then writes the passengers to the local
 * passengers database and opens ContactsFormActivity. All extras this screen received are passed
 * on, with the passenger list added. On a state save the forms' current contents are stored as a
 * passenger list and put back into the forms, in the same order, when the activity is recreated.
 */
package kz.pelvevo.railway.booking;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.appsflyer.AppsFlyerLib;

import java.util.ArrayList;

import kz.pelvevo.railway.R;
import kz.pelvevo.railway.booking.view.PassengerView;
import kz.pelvevo.railway.connection.jsons.json_trains.Train;
import kz.pelvevo.railway.helpers.AnalyticsHelper;
import kz.pelvevo.railway.helpers.Helper;
import kz.pelvevo.railway.passengers.adapter.DBPassengersAdapter;
import kz.pelvevo.railway.passengers.Passenger;
import kz.pelvevo.railway.passengers.view.PassengerBlankView;
import kz.pelvevo.railway.search.view.TrainInfoView;

public class PassengersInfoActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * One entry per booked seat; only its size is used here, to decide how many forms to create.
     */
    private ArrayList<Integer> seat_range;
    private Train train;

    private LinearLayout passengersContainer;
    private TrainInfoView trainInfoView;
    private ArrayList<PassengerView> passengerViews;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passengers_info);

        Helper.logFirebaseEvent(this, getString(R.string.passenger_info_page));

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.blanks));

        AppsFlyerLib.getInstance().trackEvent(this, "passangers_page", null);

        Intent intent = getIntent();
        seat_range = (ArrayList<Integer>) intent.getSerializableExtra("seat_range");
        train = (Train) intent.getSerializableExtra("train");

        passengersContainer = (LinearLayout) findViewById(R.id.users_container);
        trainInfoView = (TrainInfoView) findViewById(R.id.train_info);
        trainInfoView.setData(train);
        passengerViews = new ArrayList<>();

        // Forms are numbered from 1, so three seats give forms numbered 1, 2 and 3.
        for (int i = 0; i < seat_range.size(); i++) {
            addUserBlank(i + 1);
        }

        if (savedInstanceState != null) {
            ArrayList<Passenger> passengers = (ArrayList<Passenger>) savedInstanceState.getSerializable("passengers");
            if (passengers != null) {
                // The saved list was built from the same number of forms, one per seat, so index i
                // maps each saved passenger back to the form it came from.
                for (int i = 0; i < passengerViews.size(); i++) {
                    passengerViews.get(i).getPassengerBlankView().setData(passengers.get(i));
                }
            }
        }

        View nextBtn = LayoutInflater.from(this).inflate(R.layout.cell_btn_next, null);
        Button next = (Button) nextBtn.findViewById(R.id.next);
        next.setOnClickListener(this);

        // Added after the forms so the button sits below the last passenger.
        passengersContainer.addView(nextBtn);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void addUserBlank(int number) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Gives each form a 10 dp gap above it.
        layoutParams.topMargin = getPixels();
        PassengerView passengerView = new PassengerView(this);
        passengerView.setTicketNumber(number);
        passengerViews.add(passengerView);
        passengersContainer.addView(passengerView, layoutParams);
    }

    /**
     * Converts 10 dp to pixels and rounds to the nearest whole number. At density 2.0 that is 10 ×
     * 2.0 + 0.5 = 20.5, which becomes 20; at 1.5 it is 15.5, which becomes 15.
     */
    public int getPixels() {
        float scale = getResources().getDisplayMetrics().density;
        return (int) (10 * scale + 0.5f);
    }

    private boolean validationCheck() {
        ArrayList<String> messanges = new ArrayList<>();
        boolean check = true;
        for (int i = 0; i < passengerViews.size(); i++) {
            PassengerBlankView view = passengerViews.get(i).getPassengerBlankView();
            ArrayList<String> errors = view.validationCheck(this);
            // A form counts as invalid whenever it returns a non-null list, even if that list
            // holds only null or empty entries; only non-empty texts are added to the dialog.
            if (errors != null){
                for (int j = 0; j < errors.size(); j++){
                    if (errors.get(j) != null) {
                        if (!errors.get(j).equals("")) {
                            messanges.add(errors.get(j));
                        }
                    }
                }
                check = false;
            }
        }
        if (!check){
            AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
            mBuilder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            String myMessage = "";
            boolean errorAdded = false;
            // Joins the messages with ",\n" in form order, so the errors of passenger 1 come
            // before those of passenger 2.
            for (int i = 0; i < messanges.size(); i++) {
                if (messanges.get(i) != null) {
                    if (!messanges.get(i).equals("")) {
                        if (errorAdded) {
                            myMessage += ",\n";
                        }
                        myMessage += messanges.get(i);
                        errorAdded = true;
                    }
                }
            }
            mBuilder.setTitle(getResources().getString(R.string.please));
            mBuilder.setMessage(myMessage);
            AlertDialog dialog2 = mBuilder.create();
            dialog2.show();
        }
        return check;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.next:
                if (validationCheck()) {
                    ArrayList<Passenger> passengers = new ArrayList<>();
                    for (int i = 0; i < passengerViews.size(); i++) {
                        // The passengers are built in form order, which is the order
                        // ContactsFormActivity later sends them in.
                        passengers.add(passengerViews.get(i).getPassengerBlankView().generatePassenger());
                    }

                    DBPassengersAdapter dbAdapter = DBPassengersAdapter.getInstance(this);
                    // The adapter is opened just for this write and closed straight after.
                    dbAdapter.open();
                    dbAdapter.writePassengersToDatabase(passengers);
                    dbAdapter.close();

                    Helper.logFirebaseEvent(this, getString(R.string.passenger_info_button));

                    Intent intent = new Intent(this, ContactsFormActivity.class);
                    // Passing on every extra this screen received gives ContactsFormActivity the
                    // seat_range, car_number, session_id and station extras that it reads from its
                    // own intent.
                    intent.putExtras(getIntent().getExtras());
                    intent.putExtra("passengers", passengers);
                    startActivity(intent);
                }
                break;
            default:
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        AnalyticsHelper.startActivity(this);
    }

    /**
     * Reads the train set in onCreate, so it is valid only after onCreate has run.
     */
    public boolean isTrainTransit() {
        return train.isTransit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores whatever the forms currently hold, whether or not it is valid, so an unfinished
        // form survives recreation.
        outState.putSerializable("passengers", getPassengers());
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        // The persistable overload stores the same list under the same key, so the restore path in
        // onCreate finds it either way.
        outState.putSerializable("passengers", getPassengers());
    }

    private ArrayList<Passenger> getPassengers() {
        ArrayList<Passenger> passengers = new ArrayList<>();
        for (int i = 0; i < passengerViews.size(); i++) {
            passengers.add(passengerViews.get(i).getPassengerBlankView().generatePassenger());
        }
        return passengers;
    }
}
