/*
 * Compact row for one wagon type in the results list. It is inflated from view_wagon_type_results
 * and filled by TrainView with the type, free seat count and cost.
 */
package kz.pelvevo.railway.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import kz.pelvevo.railway.R;

public class WagonTypeResultsView extends LinearLayout {

    private TextView wagonType;
    private TextView seatCount;
    private TextView minCost;

    public WagonTypeResultsView(Context context) {
        super(context);
        onCreate();
    }

    public WagonTypeResultsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        onCreate();
    }

    public WagonTypeResultsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        onCreate();
    }

    private void onCreate() {
        View.inflate(getContext(), R.layout.view_wagon_type_results, this);
        wagonType = (TextView) findViewById(R.id.wagon_type);
        seatCount = (TextView) findViewById(R.id.seat_count);
        minCost = (TextView) findViewById(R.id.seat_cost);
    }

    /**
     * Type and seats are shown as given. The cost is an int formatted through the min_cost string
     * resource.
     */
    public void setData(String type, String seats, int cost) {
        wagonType.setText(type);
        seatCount.setText(seats);
        minCost.setText(getContext().getString(R.string.min_cost, cost));
    }
}
