/*
 * Draws one segment of a wagon map: a background chosen by wagon type, a head, an end or a shower
 * piece, plus seat buttons placed on a grid of margins read from dimension resources. The
 * init*Places methods create one PlaceButton per map entry in iteration order and give each a slot
 * that cycles by index: four slots for coupe, six for plac and two for lux. Taps on buttons come
 * back to onClick here, which passes enabled seat text views to the listener set by
 * setOnPlaceClickedListener.
 */
package kz.pelvevo.railway.search.wagon.map;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.LinkedHashMap;

import kz.pelvevo.railway.R;
import kz.pelvevo.railway.search.wagon.OnPlaceClickedListener;

public class WagonItemView extends RelativeLayout implements View.OnClickListener {
    // Тип Категории вагона
    public static final int COMMON = 100;
    public static final int TALGO  = 101;

    // Тип вагона
    public static final int COMMON_COUPE = 1;
    public static final int COMMON_PLAC = 2;
    public static final int COMMON_LUX = 3;

    public static final int TALGO_GRAND_LUX_1 = 4;
    public static final int TALGO_GRAND_LUX_2 = 5;

    public static final int TALGO_COUPE = 6;

    /**
     * Read only by initTalgoShower. initMainBackground has no case for these codes.
     */
    public static final int TALGO_DOUBLE_SHOWER = 10;
    public static final int TALGO_SINGLE_SHOWER = 11;

    /**
     * Pixel values from getDimension. They are cut to int when copied into layout params.
     */
    private float firstRowMargin;
    private float secondRowMargin;
    private float leftColumnMargin;
    private float rightColumnMargin;
    private float centerMargin;

    private float thirdRowMargin;
    /**
     * Holds every seat button. Each button is placed only by its top and left margins inside this
     * layout.
     */
    private RelativeLayout placesLayout;

    /**
     * Fixed at construction and read only by initMainBackground.
     */
    private int type;
    private OnPlaceClickedListener onPlaceClickedListener;

    public WagonItemView(Context context, int type) {
        super(context);
        this.type = type;
        onCreate();
    }

    public WagonItemView(Context context, AttributeSet attributeSet, int type) {
        super(context, attributeSet);
        this.type = type;
        onCreate();
    }

    /**
     * The layout is inflated first so that places_layout exists for the lookup below.
     */
    private void onCreate() {
        View.inflate(getContext(), R.layout.view_wagon_item, this);

        setDrawingCacheEnabled(true);

        placesLayout  = (RelativeLayout) findViewById(R.id.places_layout);

        firstRowMargin   = getContext().getResources().getDimension(R.dimen.place_first_row_margin);

        secondRowMargin  = getContext().getResources().getDimension(R.dimen.place_second_row_margin);

        leftColumnMargin = getContext().getResources().getDimension(R.dimen.place_first_column_margin);

        rightColumnMargin= getContext().getResources().getDimension(R.dimen.place_second_column_margin);

        thirdRowMargin   = getContext().getResources().getDimension(R.dimen.place_third_row_margin);

        centerMargin     = getContext().getResources().getDimension(R.dimen.place_center_row_margin);
    }

    public void setOnPlaceClickedListener(OnPlaceClickedListener onPlaceClickedListener) {
        this.onPlaceClickedListener = onPlaceClickedListener;
    }

    // Места раскладываются по купе, по четыре места в каждом
    public void initCoupePlaces(LinkedHashMap<Integer, String> placeNumbers) {
        // The background is set first. Buttons are added without removing earlier ones, so a
        // second call adds a second set.
        initMainBackground();

        int position = 0;

        // LinkedHashMap iterates in insertion order, and that order alone decides each seat's
        // slot, not the seat number.
        for (Integer place : placeNumbers.keySet()) {
            String state = placeNumbers.get(place);

            PlaceButton placeButton = new PlaceButton(getContext());
            placeButton.setPlaceNumber(state, place);
            // A tap anywhere on the PlaceButton is routed to this view's onClick.
            placeButton.setOnClickListener(WagonItemView.this);

            RelativeLayout.LayoutParams placeButtonParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
            );
            // Positions 0,1,2,3,4,5 map to slots 0,1,2,3,0,1. Entries four apart get the same
            // margins in placesLayout.
            setPlacePosition(position % 4, placeButton, placeButtonParams);
            placesLayout.addView(placeButton);

            position++;
        }
    }

    /**
     * Slots 0 to 3 match the coupe grid. Slots 4 and 5 sit on the third row, on the left and
     * right. Margins repeat every six entries.
     */
    public void initPlacPlaces(LinkedHashMap<Integer, String> placeNumbers) {
        initMainBackground();

        int position = 0;

        for (Integer place : placeNumbers.keySet()) {
            String state = placeNumbers.get(place);

            PlaceButton placeButton = new PlaceButton(getContext());
            placeButton.setPlaceNumber(state, place);
            placeButton.setOnClickListener(WagonItemView.this);

            RelativeLayout.LayoutParams placeButtonParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
            );
            setPlacePosition(position % 6, placeButton, placeButtonParams);
            placesLayout.addView(placeButton);

            position++;
        }
    }

    /**
     * Both lux slots share centerMargin and differ only in column, alternating left and right by
     * index.
     */
    public void initLuxPlaces(LinkedHashMap<Integer, String> placeNumbers) {
        initMainBackground();

        int position = 0;

        for (Integer place : placeNumbers.keySet()) {
            String state = placeNumbers.get(place);

            PlaceButton placeButton = new PlaceButton(getContext());
            placeButton.setPlaceNumber(state, place);
            placeButton.setOnClickListener(WagonItemView.this);

            RelativeLayout.LayoutParams placeButtonParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
            );
            setLuxPlacePosition(position % 2, placeButton, placeButtonParams);
            placesLayout.addView(placeButton);

            position++;
        }
    }

    /**
     * The cast holds because only PlaceButtons register this listener. Taps on disabled seats, or
     * taps with no listener set, are ignored.
     */
    @Override
    public void onClick(View view) {
        if (onPlaceClickedListener != null) {
            PlaceButton placeButton = (PlaceButton)view;

            TextView placeNumber = placeButton.getPlaceNumber();
            if (placeNumber.isEnabled()) {
                onPlaceClickedListener.onPlaceClicked(placeNumber);
            }
        }
    }

    /**
     * Callers pass position % 4 or % 6, so only slots 0 to 5 arrive. Any other value would apply
     * no params.
     */
    private void setPlacePosition(int position, PlaceButton placeButton, RelativeLayout.LayoutParams placeButtonParams) {
        switch (position) {
            case 0:
                placeButtonParams.topMargin  = (int) secondRowMargin;
                placeButtonParams.leftMargin = (int) leftColumnMargin;
                placeButton.setLayoutParams(placeButtonParams);
                break;
            case 1:
                placeButtonParams.topMargin  = (int) firstRowMargin;
                placeButtonParams.leftMargin = (int) leftColumnMargin;
                placeButton.setLayoutParams(placeButtonParams);
                break;
            case 2:
                placeButtonParams.topMargin  = (int) secondRowMargin;
                placeButtonParams.leftMargin = (int) rightColumnMargin;
                placeButton.setLayoutParams(placeButtonParams);
                break;
            case 3:
                placeButtonParams.topMargin  = (int) firstRowMargin;
                placeButtonParams.leftMargin = (int) rightColumnMargin;
                placeButton.setLayoutParams(placeButtonParams);
                break;
            case 4:
                placeButtonParams.topMargin  = (int) thirdRowMargin;
                placeButtonParams.leftMargin = (int) leftColumnMargin;
                placeButton.setLayoutParams(placeButtonParams);
                break;
            case 5:
                placeButtonParams.topMargin  = (int) thirdRowMargin;
                placeButtonParams.leftMargin = (int) rightColumnMargin;
                placeButton.setLayoutParams(placeButtonParams);
                break;
        }
    }

    /**
     * Callers pass position % 2, so only 0 and 1 arrive.
     */
    private void setLuxPlacePosition(int position, PlaceButton placeButton, RelativeLayout.LayoutParams placeButtonParams) {
        switch (position) {
            case 0:
                placeButtonParams.topMargin  = (int) centerMargin;
                placeButtonParams.leftMargin = (int) leftColumnMargin;
                placeButton.setLayoutParams(placeButtonParams);
                break;
            case 1:
                placeButtonParams.topMargin  = (int) centerMargin;
                placeButtonParams.leftMargin = (int) rightColumnMargin;
                placeButton.setLayoutParams(placeButtonParams);
                break;
        }
    }

    /**
     * Coupe and lux share one drawable. A type with no case, such as a shower code, leaves the
     * background unchanged.
     */
    private void initMainBackground() {
        switch (type) {
            case COMMON_COUPE:
            case COMMON_LUX:
                setBackground(ContextCompat.getDrawable(getContext(), R.drawable.common_kupe_main));
                break;
            case COMMON_PLAC:
                setBackground(ContextCompat.getDrawable(getContext(), R.drawable.common_plac_main));
                break;
            case TALGO_GRAND_LUX_1:
                setBackground(ContextCompat.getDrawable(getContext(), R.drawable.talgo_grand_lux_main_1));
                break;
            case TALGO_GRAND_LUX_2:
                setBackground(ContextCompat.getDrawable(getContext(), R.drawable.talgo_grand_lux_main_2));
                break;
            case TALGO_COUPE:
                setBackground(ContextCompat.getDrawable(getContext(), R.drawable.talgo_coupe_main));
                break;

        }
    }

    /**
     * Uses the argument, not the type field. A value other than COMMON or TALGO changes nothing.
     */
    public void initHead(int type) {
        switch (type) {
            case COMMON:
                setBackground(ContextCompat.getDrawable(getContext(), R.drawable.common_head));
                break;

            case TALGO:
                setBackground(ContextCompat.getDrawable(getContext(), R.drawable.talgo_head));
                break;
        }
    }

    /**
     * Uses the argument, not the field. A value other than COMMON or TALGO leaves the background
     * unchanged.
     */
    public void initEnd(int type) {
        switch (type) {
            case COMMON:
                setBackground(ContextCompat.getDrawable(getContext(), R.drawable.common_end));
                break;

            case TALGO:
                setBackground(ContextCompat.getDrawable(getContext(), R.drawable.talgo_end));
                break;
        }
    }

    /**
     * Only TALGO_DOUBLE_SHOWER and TALGO_SINGLE_SHOWER set a background. Any other value changes
     * nothing.
     */
    public void initTalgoShower(int type) {
        switch (type) {
            case TALGO_DOUBLE_SHOWER:
                setBackground(ContextCompat.getDrawable(getContext(), R.drawable.talgo_grand_lux_double_shower));
                break;

            case TALGO_SINGLE_SHOWER:
                setBackground(ContextCompat.getDrawable(getContext(), R.drawable.talgo_grand_lux_single_shower));
                break;
        }
    }
}
