/*
 * Tracks which seats a user picks in one wagon by acting as the click listener for seat views.
 * Each click toggles a seat. Adding a seat is refused when four are already chosen, or when a free
 * seat that is not chosen lies between the new seat and a chosen one. Free seats come from
 * wagonPlaces.getFreePlaces(). selectedPlaces and selectedPlacesBtns are updated together on every
 * add and remove.
 */
package kz.pelvevo.railway.search.wagon;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import kz.pelvevo.railway.R;
import kz.pelvevo.railway.connection.jsons.json_wagons.Wagon_places;

public class PlacesHandler implements OnPlaceClickedListener {
    /**
     * Seat numbers in the order they were picked. getSelectedPlaces sorts this list in place.
     */
    private ArrayList<Integer> selectedPlaces;
    /**
     * Keyed by the seat number as a decimal string, for example "12".
     */
    private HashMap<String, View> selectedPlacesBtns;
    private Wagon_places wagonPlaces;
    private Context context;

    // Коды некоторых типов вагонов (размер кода = кол-во мест в этом вагоне)
    public static final int COMMON_COUPE   = 36;
    public static final int COMMON_LUX     = 18;
    public static final int COMMON_PLAC    = 54;

    public static final int TALGO_COUPE    = 18;
    public static final int TALGO_LUX      = 12;
    public static final int TALGO_GRAND_LUX= 10;

    public PlacesHandler(Context context, Wagon_places wagonPlaces) {
        this.context = context;
        this.wagonPlaces = wagonPlaces;
        this.selectedPlaces = new ArrayList<>();
        this.selectedPlacesBtns = new HashMap<>();
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Sorts the live list and returns it, not a copy, so callers and the handler share one list.
     */
    public ArrayList<Integer> getSelectedPlaces() {
        Collections.sort(selectedPlaces);

        return selectedPlaces;
    }

    /**
     * Linear scan of the free list. Each element is unboxed to int before comparing, so the
     * comparison is by value.
     */
    public boolean placeIsFree(int place) {
        boolean check = false;

        for (int i = 0; i < wagonPlaces.getFreePlaces().size(); i++) {
            if (wagonPlaces.getFreePlaces().get(i) == place) {
                check = true;
                break;
            }
        }

        return check;
    }

    @Override
    public void onPlaceClicked(TextView placeView) {
        // The tag holds the seat number, which PlaceButton.setPlaceNumber sets for free seats.
        int num = (int)placeView.getTag();

        // A seat that is already selected can always be deselected, even at the limit of four.
        // Only a new pick at four shows the toast.
        if (selectedPlaces.size() == 4 || placeView.isSelected()) {
            if (placeView.isSelected()) {
                // The cast to Object selects remove(Object), which removes the value num rather
                // than the element at index num.
                selectedPlaces.remove((Object)num);

                selectedPlacesBtns.remove(""+num);

                placeView.setSelected(false);
                placeView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPlaceNumber));
            } else {
                Toast toast = Toast.makeText(getContext(), getContext().getResources().getString(R.string.more_then_four), Toast.LENGTH_SHORT);
                toast.show();
            }
        } else {
            if (canSelectThisPlace(num)) {
                selectedPlacesBtns.put(""+num, placeView);

                selectedPlaces.add(num);
                placeView.setSelected(true);
                placeView.setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
            }
        }
    }

    /**
     * For each chosen seat more than one number away, collects the seats strictly between the two.
     * With 5 chosen and 8 clicked, it checks 6 and 7: if 6 is free and not chosen, it shows a
     * toast and returns false; if both are taken, it returns true. With no selection, any seat
     * passes.
     */
    public boolean canSelectThisPlace(int place) {
        boolean canSelect = true;
        ArrayList<Integer> placeForCheck = new ArrayList<>();

        if (selectedPlaces.size() != 0) { // Если нет уже выбранных мест, то даем ему забрать любое
            for (int old : selectedPlaces) {

                // Если между уже выбранным и текущим местом есть разрыв > 1
                if (old - place > 1) {
                    for (int i = place + 1; i < old; i++) {
                        placeForCheck.add(i);
                    }

                } else if (place - old > 1) {
                    for (int i = old + 1; i < place; i++) {
                        placeForCheck.add(i);
                    }
                }
            }

            if (placeForCheck.size() != 0) {
                for (int check : placeForCheck) {
                    if (placeIsFree(check) && !selectedPlaces.contains(check)) {
                        Toast toast = Toast.makeText(getContext(), getContext().getResources().getString(R.string.noFreePlaceBetween), Toast.LENGTH_SHORT);
                        toast.show();
                        canSelect = false;
                        break;
                    }
                }
            }
        }

        return canSelect;
    }

    /**
     * Each pass overwrites correct, so the result is the check for the last seat in the list. An
     * empty list gives true. Each failing check also shows a toast.
     */
    public boolean correctPlacesSelected() {
        boolean correct = true;

        for (int i = 0; i < selectedPlaces.size(); i++) {
            correct = canSelectThisPlace(selectedPlaces.get(i));
        }

        return correct;
    }
}
