/*
 * Card showing one train's number, departure and arrival station, time and date, and total travel
 * time. Every constructor inflates view_train_info and looks up the child views first, so setData
 * can be called right after construction. getTrainDataLayout exposes the inner block that
 * WagonTypesFragment tags with a transition name.
 */
package kz.pelvevo.railway.search.view;

import android.content.Context;
import androidx.cardview.widget.CardView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import kz.pelvevo.railway.R;
import kz.pelvevo.railway.connection.jsons.json_trains.Train;
import kz.pelvevo.railway.helpers.Helper;

public class TrainInfoView extends CardView {

    private TextView trainNumber;

    private TextView depTime;
    private TextView depDate;
    private TextView depStation;

    private TextView arrTime;
    private TextView arrDate;
    private TextView arrStation;

    private TextView totalTime;

    private LinearLayout trainData;

    public TrainInfoView(Context context) {
        super(context);
        onCreate();
    }

    public TrainInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        onCreate();
    }

    public TrainInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        onCreate();
    }

    /**
     * Inflates into this card and caches the children that setData writes to.
     */
    private void onCreate() {
        View.inflate(getContext(), R.layout.view_train_info, this);
        trainNumber = (TextView) findViewById(R.id.train_number);
        depTime = (TextView) findViewById(R.id.dep_time);
        depDate = (TextView) findViewById(R.id.dep_date);
        depStation = (TextView) findViewById(R.id.dep_station);
        arrTime = (TextView) findViewById(R.id.arr_time);
        arrDate = (TextView) findViewById(R.id.arr_date);
        arrStation = (TextView) findViewById(R.id.arr_station);
        totalTime = (TextView) findViewById(R.id.total_time);
        trainData = (LinearLayout) findViewById(R.id.train_data);
    }

    /**
     * Station names go through Helper.formatStationName, while the times are the train's dest_time
     * and arriv_time strings shown as given.
     */
    public void setData(Train train) {
        trainNumber.setText(getContext().getString(R.string.train_number, train.number));
        depStation.setText(Helper.formatStationName(train.depStation));
        depTime.setText(train.dest_time);
        depDate.setText(train.getDepartureDate());
        arrStation.setText(Helper.formatStationName(train.arrStation));
        arrTime.setText(train.arriv_time);
        arrDate.setText(train.getArrivalDate());
        totalTime.setText(getTotalTime(train.total_time));
    }

    /**
     * A dot within the first two characters marks a day count. "1.05:30" gives day "1", 5 hours
     * and 30 minutes for time_days, while "05:30" gives 5 hours and 30 minutes for time. Parsing
     * as int drops leading zeros, and the day part is one character. The input needs at least two
     * characters and a colon.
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

    /**
     * Serves as the shared-element target for the transition from the results list.
     */
    public LinearLayout getTrainDataLayout() {
        return trainData;
    }
}
