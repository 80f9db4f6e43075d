/*
 * One row of the train search results. It shows a train's route, times, total duration and wagon
 * types split over two columns, and opens the wagon type screen when its select button is tapped.
 * setData stores the train that onClick later passes on. On API 21 and up the tap replaces the
 * activity's container with WagonTypesFragment, using a shared-element transition on the train
 * data block. Below that it uses only slide animations. Both paths add to the back stack, so Back
 * returns to the list.
 */
package kz.pelvevo.railway.search.view;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import kz.pelvevo.railway.R;
import kz.pelvevo.railway.connection.jsons.json_trains.Train;
import kz.pelvevo.railway.connection.jsons.json_trains.Wagon;
import kz.pelvevo.railway.helpers.Helper;
import kz.pelvevo.railway.search.fragment.WagonTypesFragment;

public class TrainView extends RelativeLayout implements View.OnClickListener {

    private TextView stationNames;
    private TextView trainNumber;

    private TextView depTime;
    private TextView depDate;
    private TextView depStation;

    private TextView arrTime;
    private TextView arrDate;
    private TextView arrStation;

    private TextView totalTime;

    private Button selectTrain;

    private LinearLayout wagonsLayoutLeft;
    private LinearLayout wagonsLayoutRight;
    private LinearLayout trainData;

    /**
     * Kept from the last setData call and serialized into the fragment arguments on tap.
     */
    private Train train;

    public TrainView(Context context) {
        super(context);
        onCreate();
    }

    public TrainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        onCreate();
    }

    public TrainView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        onCreate();
    }

    /**
     * Shared by all constructors. It also makes this view the select button's click listener.
     */
    private void onCreate() {
        View.inflate(getContext(), R.layout.view_train, this);
        stationNames = (TextView) findViewById(R.id.station_names);
        trainNumber = (TextView) findViewById(R.id.train_number);
        depTime = (TextView) findViewById(R.id.dep_time);
        depDate = (TextView) findViewById(R.id.dep_date);
        depStation = (TextView) findViewById(R.id.dep_station);
        arrTime = (TextView) findViewById(R.id.arr_time);
        arrDate = (TextView) findViewById(R.id.arr_date);
        arrStation = (TextView) findViewById(R.id.arr_station);
        totalTime = (TextView) findViewById(R.id.total_time);
        selectTrain = (Button) findViewById(R.id.select_train);
        wagonsLayoutLeft = (LinearLayout) findViewById(R.id.wagon_layout_left);
        wagonsLayoutRight = (LinearLayout) findViewById(R.id.wagon_layout_right);
        trainData = (LinearLayout) findViewById(R.id.train_data);
        selectTrain.setOnClickListener(this);
    }

    public void setData(Train train) {
        this.train = train;
        // The heading formats train.arriv and train.dest, in that order, into the direction
        // string. These are separate from the depStation and arrStation fields shown below it.
        stationNames.setText(getContext().getString(R.string.direction, Helper.formatStationName(train.arriv), Helper.formatStationName(train.dest)));
        depStation.setText(Helper.formatStationName(train.depStation));
        depTime.setText(train.dest_time);
        depDate.setText(train.getDepartureDate());
        arrStation.setText(Helper.formatStationName(train.arrStation));
        arrTime.setText(train.arriv_time);
        arrDate.setText(train.getArrivalDate());
        trainNumber.setText(getContext().getString(R.string.train_number, train.number));
        totalTime.setText(getTotalTime(train.total_time));
        setWagonTypes(train.wagons);
    }

    /**
     * Parses like TrainInfoView. "2.10:05" becomes day "2", 10 hours and 5 minutes for time_days,
     * and "10:05" becomes 10 hours and 5 minutes for time. At least two characters and a colon are
     * required.
     */
    private String getTotalTime(String total_time) {
        String totalTime;
        if (total_time.substring(0, 2).contains(".")) {
            String startString = total_time.substring(0, 1);
            String[] tTime = total_time.substring(2).split(":");
            int h = Integer.parseInt(tTime[0]);
            int m = Integer.parseInt(tTime[1]);
            totalTime = getContext().getString(R.string.time_days, startString, String.valueOf(h), String.valueOf(m));
        } else {
            String[] tTime = total_time.split(":");
            int h = Integer.parseInt(tTime[0]);
            int m = Integer.parseInt(tTime[1]);
            totalTime = getContext().getString(R.string.time, String.valueOf(h), String.valueOf(m));
        }
        return totalTime;
    }

    private void setWagonTypes(ArrayList<Wagon> wagons) {
        // Both columns are emptied first so a repeated setData replaces the wagon rows instead of
        // appending to them.
        wagonsLayoutLeft.removeAllViews();
        wagonsLayoutRight.removeAllViews();

        // The list is split in order, and the left column gets the extra item on odd counts. 4
        // wagons put indices 0-1 left and 2-3 right. 5 wagons put 0-2 left (5/2+1 = 3) and 3-4
        // right. An empty list leaves both columns empty.
        if (wagons.size() % 2 == 0) {
            for (int i = 0; i < wagons.size() / 2; i++) {
                WagonTypeResultsView view = new WagonTypeResultsView(getContext());
                view.setData(wagons.get(i).type,
                        wagons.get(i).free_seats,
                        wagons.get(i).cost);
                wagonsLayoutLeft.addView(view);
            }

            for (int i = wagons.size() / 2; i < wagons.size(); i++) {
                WagonTypeResultsView view = new WagonTypeResultsView(getContext());
                view.setData(wagons.get(i).type,
                        wagons.get(i).free_seats,
                        wagons.get(i).cost);
                wagonsLayoutRight.addView(view);
            }
        } else {
            for (int i = 0; i < wagons.size() / 2 + 1; i++) {
                WagonTypeResultsView view = new WagonTypeResultsView(getContext());
                view.setData(wagons.get(i).type,
                        wagons.get(i).free_seats,
                        wagons.get(i).cost);
                wagonsLayoutLeft.addView(view);
            }

            for (int i = wagons.size() / 2 + 1; i < wagons.size(); i++) {
                WagonTypeResultsView view = new WagonTypeResultsView(getContext());
                view.setData(wagons.get(i).type,
                        wagons.get(i).free_seats,
                        wagons.get(i).cost);
                wagonsLayoutRight.addView(view);
            }
        }
    }

    public LinearLayout getTrainDataLayout() {
        return trainData;
    }

    @Override
    public void onClick(View view) {
        // A FragmentActivity host is required because the transaction goes through its support
        // fragment manager. With any other context the tap does nothing.
        if (view == selectTrain && getContext() instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) getContext();
            WagonTypesFragment fragment = new WagonTypesFragment();
            Helper.logFirebaseEvent(getContext(), getContext().getString(R.string.choose_train_button));

            if (Build.VERSION.SDK_INT >= 21) {
                // The transition name of trainData goes into the arguments so WagonTypesFragment
                // can give its own card the same name, which the shared element needs in order to
                // match.
                fragment.setSharedElementEnterTransition(new DetailsTransition());
                Bundle bundle = new Bundle();
                bundle.putSerializable("TRAIN", train);
                bundle.putString("TRANS_TEXT", trainData.getTransitionName());
                fragment.setArguments(bundle);
                // The four animations cover enter, exit, and the pop enter and pop exit used when
                // Back restores the list.
                activity
                        .getSupportFragmentManager()
                        .beginTransaction()
                        .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right)
                        .addSharedElement(trainData, trainData.getTransitionName())
                        .replace(R.id.container, fragment, "ticket_details")
                        .addToBackStack("ticket_details")
                        .commit();
            } else {
                // No transition name is passed here, and WagonTypesFragment reads it only on API
                // 21 and up.
                Bundle bundle = new Bundle();
                bundle.putSerializable("TRAIN", train);
                fragment.setArguments(bundle);

                activity
                        .getSupportFragmentManager()
                        .beginTransaction()
                        .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right)
                        .replace(R.id.container, fragment, "train_wagon_types")
                        .addToBackStack("train_wagon_types")
                        .commit();
            }
        }
    }
}
