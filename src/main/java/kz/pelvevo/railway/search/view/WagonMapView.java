/*
 * Seat map for one wagon. setData builds a PlacesHandler and a WagonMapCreator from the wagon's
 * places, then picks a layout by wagon_type and type. For known combinations, the creator's item
 * views are added one at a time, 300 ms apart, through a Handler, and additional places are built
 * into a separate layout. Other combinations get the creator's empty place map instead. clearMap
 * stops pending additions and resets the index so a later fill starts from the first view.
 */
package kz.pelvevo.railway.search.view;

import android.content.Context;
import android.os.Handler;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import kz.pelvevo.railway.R;
import kz.pelvevo.railway.connection.jsons.json_wagons.Wagon_places;
import kz.pelvevo.railway.search.wagon.PlacesHandler;
import kz.pelvevo.railway.search.wagon.map.WagonItemView;
import kz.pelvevo.railway.search.wagon.map.WagonMapCreator;

public class WagonMapView extends RelativeLayout {

    /**
     * Index of the next view viewAdder adds. Each run advances it, and only clearMap resets it.
     */
    private int count = 0;

    private Handler handler;
    private ArrayList<WagonItemView> wagonItemViews;

    private LinearLayout wagonMapLayout;
    private LinearLayout additionalPlaceLayout;

    private Button confirmPlaces;

    private WagonMapCreator wagonMapCreator;
    private PlacesHandler placesHandler;

    public WagonMapView(Context context) {
        super(context);
        onCreate();
    }

    public WagonMapView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        onCreate();
    }

    public WagonMapView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        onCreate();
    }

    private void onCreate() {
        View.inflate(getContext(), R.layout.view_wagon_map_cell, this);
        wagonMapLayout = (LinearLayout) findViewById(R.id.wagon_map_layout);
        additionalPlaceLayout = (LinearLayout) findViewById(R.id.additionalPlaces);
        confirmPlaces = (Button) findViewById(R.id.confirm_places);
        // A no-argument Handler binds to the looper of the constructing thread, so the delayed
        // additions run on that thread.
        handler = new Handler();
    }

    /**
     * The creator and places handler are rebuilt on each call. The creator receives the same
     * PlacesHandler that callers later get from getPlacesHandler.
     */
    public void setData(Wagon_places places) {
        placesHandler = new PlacesHandler(getContext(), places);
        wagonMapCreator = new WagonMapCreator(getContext(), placesHandler);
        generateWagonMap(places);
    }

    // Adds the next prepared item view to the map on each run
    private Runnable viewAdder = new Runnable() {
        @Override
        public void run() {
            if (count == 0) {
                wagonMapLayout.addView(wagonItemViews.get(count));
            } else {
                wagonMapLayout.addView(wagonItemViews.get(count));
            }
            count++;
        }
    };

    private void populateMap(ArrayList<WagonItemView> wagonItemViews) {
        this.wagonItemViews = wagonItemViews;
        // One run is posted per view at i*300 ms; for example, 4 views are posted at 0, 300, 600
        // and 900 ms. Each run takes the view at count and then increments it, so views appear in
        // list order. If count already equals the list size when a post is due, pending runs are
        // removed instead.
        for (int i = 0; i < wagonItemViews.size(); i++) {
            if (count == wagonItemViews.size()) {
                handler.removeCallbacks(viewAdder);
            } else
                handler.postDelayed(viewAdder, i * 300);
        }
    }

    public PlacesHandler getPlacesHandler() {
        return placesHandler;
    }

    /**
     * Handed out so the caller can attach its own listener, since this view sets none.
     */
    public Button getConfirmPlacesBtn() {
        return confirmPlaces;
    }

    public void clearMap() {
        wagonMapLayout.removeAllViews();
        additionalPlaceLayout.removeAllViews();
        // Removing pending runs stops a fill still in progress, so no late view lands in the
        // cleared map.
        handler.removeCallbacks(viewAdder);
        count = 0;
    }

    public void generateWagonMap(Wagon_places places) {
        // Types are matched as exact strings, and the same code can pick different layouts under
        // "common" and "talgo". The number given to each map builder is also given to
        // createAdditionalPlacesMap.
        if (places.wagon_type.equals("common")) {
            switch (places.type) {
                case "2К":
                    populateMap(wagonMapCreator.createCommonCoupeWagonMap(36));
                    wagonMapCreator.createAdditionalPlacesMap(additionalPlaceLayout, 36, places);
                    break;
                case "3П":
                    populateMap(wagonMapCreator.createCommonPlacWagonMap(54));
                    wagonMapCreator.createAdditionalPlacesMap(additionalPlaceLayout, 54, places);
                    break;
                case "1Л":
                    populateMap(wagonMapCreator.createCommonLuxWagonMap(18));
                    wagonMapCreator.createAdditionalPlacesMap(additionalPlaceLayout, 18, places);
                    break;
                default:
                    // Unmatched types skip populateMap and the staggered additions, and draw
                    // straight into wagonMapLayout.
                    wagonMapCreator.createEmptyPlaceMap(wagonMapLayout, places);
                    break;
            }
        } else if (places.wagon_type.equals("talgo")) {
            switch (places.type) {
                case "1Д":
                    populateMap(wagonMapCreator.createTalgoLuxWagonMap(12));
                    wagonMapCreator.createAdditionalPlacesMap(additionalPlaceLayout, 12, places);
                    break;
                case "1Л":
                    // The "1Л" and "2Л" talgo types both use the grand lux map with 10.
                    populateMap(wagonMapCreator.createTalgoGrandLuxWagonMap(10));
                    wagonMapCreator.createAdditionalPlacesMap(additionalPlaceLayout, 10, places);
                    break;
                case "2Д":
                    populateMap(wagonMapCreator.createTalgoCoupeWagonMap(18));
                    wagonMapCreator.createAdditionalPlacesMap(additionalPlaceLayout, 18, places);
                    break;
                case "2Л":
                    populateMap(wagonMapCreator.createTalgoGrandLuxWagonMap(10));
                    wagonMapCreator.createAdditionalPlacesMap(additionalPlaceLayout, 10, places);
                    break;
                default:
                    wagonMapCreator.createEmptyPlaceMap(wagonMapLayout, places);
                    break;
            }
        } else {
            wagonMapCreator.createEmptyPlaceMap(wagonMapLayout, places);
        }
    }
}
