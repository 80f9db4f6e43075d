/*
 * A seat cell that wraps one TextView from its layout. setPlaceNumber always shows the number.
 * Only for the state "free" does it enable the text and store the number as its tag. WagonItemView
 * reads that enabled flag, and PlacesHandler reads the tag.
 */
package kz.pelvevo.railway.search.wagon.map;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kz.pelvevo.railway.R;

public class PlaceButton extends RelativeLayout {
    private TextView placeNumber;

    public PlaceButton(Context context) {
        super(context);
        onCreate();
    }

    public PlaceButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        onCreate();
    }

    public PlaceButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        onCreate();
    }

    private void onCreate() {
        View.inflate(getContext(), R.layout.view_place_button, this);
        placeNumber = (TextView) findViewById(R.id.place_number);
    }

    /**
     * state must be non-null because equals is called on it. A seat that is not free is disabled
     * and its tag is left unchanged.
     */
    public void setPlaceNumber(String state, int position) {
        placeNumber.setText(String.valueOf(position));
        if (state.equals("free")) {
            placeNumber.setEnabled(true);
            placeNumber.setTag(position);
            placeNumber.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPlaceNumber));
        } else {
            placeNumber.setEnabled(false);
        }
    }

    public TextView getPlaceNumber() {
        return placeNumber;
    }
}
