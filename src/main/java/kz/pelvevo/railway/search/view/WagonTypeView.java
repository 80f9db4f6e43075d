/*
 * Shows a summary card for one wagon: its type, price, free-seat count, and totals of upper and
 * lower seats. Every constructor inflates the layout and caches its text views, so setData can
 * fill them at any point afterwards. Each total adds two string seat fields after parsing them as
 * integers. getWagon returns the object last passed to setData, or null before the first call.
 */
package kz.pelvevo.railway.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kz.pelvevo.railway.R;
import kz.pelvevo.railway.connection.jsons.json_trains.Wagon;

public class WagonTypeView extends RelativeLayout {
    private TextView wagonType;
    private TextView wagonPrice;
    private TextView totalPlaces;
    private TextView upperPlaces;
    private TextView lowerPlaces;
    private Wagon wagon;

    public WagonTypeView(Context context) {
        super(context);
        onCreate();
    }

    public WagonTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        onCreate();
    }

    public WagonTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        onCreate();
    }

    private void onCreate() {
        // Inflating with this as the root attaches the layout's children to this view. The
        // findViewById lookups below rely on that.
        View.inflate(getContext(), R.layout.view_wagon_type, this);
        wagonType = (TextView) findViewById(R.id.wagon_type);
        wagonPrice = (TextView) findViewById(R.id.wagon_price);
        totalPlaces = (TextView) findViewById(R.id.total_places);
        upperPlaces = (TextView) findViewById(R.id.upper_places);
        lowerPlaces = (TextView) findViewById(R.id.lower_places);
    }

    /**
     * The wagon must be non-null because its fields are read directly. It is kept so that getWagon
     * can hand the same object back to callers.
     */
    public void setData(Wagon wagon) {
        this.wagon = wagon;
        wagonPrice.setText(getContext().getString(R.string.price, String.valueOf(wagon.cost)));
        totalPlaces.setText(getContext().getString(R.string.free_places, wagon.free_seats));
        wagonType.setText(wagon.type);
        setUpperPlaces(wagon);
        setLowerPlaces(wagon);
    }

    public Wagon getWagon() {
        return wagon;
    }

    /**
     * For example, seats_up "10" and seats_lateral_up "4" give 14. A field that does not parse
     * counts as 0.
     */
    private void setUpperPlaces(Wagon wagon) {
        int totalUp = 0;
        totalUp += getSeatsCount(wagon.seats_up);
        totalUp += getSeatsCount(wagon.seats_lateral_up);

        upperPlaces.setText(getContext().getString(R.string.uppers, String.valueOf(totalUp)));
    }

    private void setLowerPlaces(Wagon wagon) {
        int totalLow = 0;
        totalLow += getSeatsCount(wagon.seats_down);
        totalLow += getSeatsCount(wagon.seats_lateral_down);

        lowerPlaces.setText(getContext().getString(R.string.lowers, String.valueOf(totalLow)));
    }

    /**
     * Integer.parseInt throws NumberFormatException for null, empty or non-numeric text. In each
     * of these cases the stack trace is printed and 0 is returned.
     */
    private int getSeatsCount(String seatsCount) {
        int parseInt = 0;
        try {
            parseInt = Integer.parseInt(seatsCount);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return parseInt;
    }
}
