/*
 * Shows one train's wagons of a single car type, grouped under price headers, and hands the chosen
 * seats on to passenger entry. onCreate reads the train, the wagon list and the wanted car type
 * from the intent. It filters and groups the wagons by cost in createWagons, flattens the groups
 * into a sorted header-and-wagon list in createListItems, and gives that list to
 * PlacePickerAdapter. When the adapter reports a confirmed selection, the activity starts
 * PassengersInfoActivity with the seats, the wagon, and the session and station extras it
 * received.
 */
package kz.pelvevo.railway.search;

import android.content.Intent;
import android.os.Bundle;
import androidx.core.widget.NestedScrollView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import kz.pelvevo.railway.R;
import kz.pelvevo.railway.booking.PassengersInfoActivity;
import kz.pelvevo.railway.connection.jsons.json_trains.Train;
import kz.pelvevo.railway.connection.jsons.json_wagons.Wagon_places;
import kz.pelvevo.railway.helpers.Helper;
import kz.pelvevo.railway.search.adapter.PlacePickerAdapter;
import kz.pelvevo.railway.search.view.TrainInfoView;

public class PlacePickerActivity extends AppCompatActivity implements PlacePickerAdapter.OnFinishedPlaceSelection {

    private Train train;
    private PlacePickerAdapter placePickerAdapter;
    private TrainInfoView trainInfoView;
    private RecyclerView wagonsList;
    private NestedScrollView scrollView;
    private ArrayList<Wagon_places> wagonPlaces;
    private String wagonType;
    private HashMap<Integer, ArrayList<Wagon_places>> wagons;
    /**
     * Flattened adapter data: each price as a String, followed by the wagons at that price.
     */
    private ArrayList<Object> allItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place_picker);
        Helper.logFirebaseEvent(this, getString(R.string.choose_place_page));

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.select_places));

        trainInfoView = (TrainInfoView) findViewById(R.id.train_info);

        wagonsList = (RecyclerView) findViewById(R.id.wagons_list);
        // With nested scrolling off, the list moves with the outer NestedScrollView together with
        // the train info instead of scrolling on its own.
        wagonsList.setNestedScrollingEnabled(false);
        scrollView = (NestedScrollView) findViewById(R.id.scroll_layout);

        train = (Train) getIntent().getSerializableExtra("train");
        wagonPlaces = (ArrayList<Wagon_places>) getIntent().getSerializableExtra("wagon_placeses");
        wagonType = getIntent().getStringExtra("wagonType");
        // createWagons must run before the size check below, because it removes wagons of other
        // car types from wagonPlaces.
        wagons = createWagons();
        allItems = createListItems(wagons);

        trainInfoView.setData(train);

        // The list is checked after filtering, so this also catches a list where no wagon has the
        // requested type; the adapter is then never set.
        if (wagonPlaces.size() == 0) {
            Helper.hasError(this, null);
            return;
        }

        // The slide-in animation is set only on first creation, not when the activity is recreated
        // from saved state.
        if (savedInstanceState == null) {
            LayoutAnimationController layoutAnimationController = new LayoutAnimationController(AnimationUtils.loadAnimation(this, R.anim.slide), 0.35f);
            wagonsList.setLayoutAnimation(layoutAnimationController);
        }

        placePickerAdapter = new PlacePickerAdapter(this, allItems, scrollView);
        placePickerAdapter.setOnFinishedPlaceSelection(this);
        wagonsList.setAdapter(placePickerAdapter);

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

    /**
     * Removes in place every wagon whose car_type differs from wagonType, and steps the index back
     * after each removal so the element shifted into slot i is not skipped. Each kept wagon is
     * appended to the list for its cost, so costs 5000, 3000, 5000 give {3000: [w2], 5000: [w1,
     * w3]}.
     */
    private HashMap<Integer, ArrayList<Wagon_places>> createWagons() {
        HashMap<Integer, ArrayList<Wagon_places>> wagons = new HashMap<>();

        for (int i = 0; i < wagonPlaces.size(); ++i) {
            Wagon_places w = wagonPlaces.get(i);

            if (!w.car_type.equals(wagonType)) {
                wagonPlaces.remove(i--);
                continue;
            }


            ArrayList<Wagon_places> array = wagons.get(w.cost);
            if (array == null)
                array = new ArrayList<>();

            array.add(w);
            wagons.put(w.cost, array);
        }

        return wagons;
    }

    /**
     * Sorts the cost keys ascending and emits each one as a String header followed by its wagons,
     * so the map above gives ["3000", w2, "5000", w1, w3]. An empty map gives an empty list.
     */
    private ArrayList<Object> createListItems(HashMap<Integer, ArrayList<Wagon_places>> wagons) {
        ArrayList<Object> objects = new ArrayList<>();
        ArrayList<Integer> prices = new ArrayList<>();


        for (Integer key : wagons.keySet())
            prices.add(key);

        Collections.sort(prices);

        for (Integer price : prices) {
            objects.add("" + price);
            objects.addAll(wagons.get(price));
        }


        return objects;
    }

    @Override
    public void onFinishedPlaceSelection(ArrayList<Integer> places, String wagonNumber, String carType) {
        Helper.logFirebaseEvent(this, getString(R.string.choose_place_button));
        Intent intent = new Intent(this, PassengersInfoActivity.class);
        intent.putExtra("session_id", getIntent().getStringExtra("session_id"));
        intent.putExtra("car_number", wagonNumber);
        intent.putExtra("wagonType", carType);
        intent.putExtra("seat_range", places);
        intent.putExtra("to_st", getIntent().getSerializableExtra("to_st"));
        intent.putExtra("from_st", getIntent().getSerializableExtra("from_st"));
        intent.putExtra("train", train);
        startActivity(intent);
    }
}
