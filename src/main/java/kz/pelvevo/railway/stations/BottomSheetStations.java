/*
 * Shows a bottom sheet for picking a station. A search box queries the bundled station database
 * through DBAdapter, and without a usable query the list shows recently chosen stations. The
 * recent list is kept in the private preferences file "old" as Gson JSON under contiguous keys
 * old_stations0, old_stations1, and so on. It is loaded in setupDialog, which must run before any
 * query or click callback because it creates the adapter and the list. A tap saves the station to
 * the recent list, reports it to OnStationClickedListener and hides the sheet, and the behavior
 * callback then closes the keyboard and dismisses the fragment.
 */
package kz.pelvevo.railway.stations;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import androidx.annotation.NonNull;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.SearchView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import kz.pelvevo.railway.R;

public class BottomSheetStations extends BottomSheetDialogFragment implements SearchView.OnQueryTextListener, StationsAdapter.ClickListener {

    private SearchView searchView;
    private RecyclerView stationList;
    private InputMethodManager imm;
    private BottomSheetBehavior bottomSheetBehavior;
    private OnStationClickedListener onStationClickedListener;
    private StationsAdapter stationsAdapter;

    /**
     * filtered holds the latest search result. OnItemClicked reads from it when it is non-empty and
     * from old otherwise, matching the list on screen.
     */
    private ArrayList<HashMap<String, String>> old;
    private ArrayList<HashMap<String, String>> filtered;

    private SharedPreferences oldPrefs;

    /**
     * However the sheet becomes hidden, by a tap or by dragging, it ends in dismiss; the keyboard
     * is hidden first only while the fragment is still attached.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            switch (newState) {
                case BottomSheetBehavior.STATE_HIDDEN:
                    if (isAdded()) {
                        imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
                    }
                    dismiss();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }
    };

    public void setOnStationClickedListener(OnStationClickedListener onStationClickedListener) {
        this.onStationClickedListener = onStationClickedListener;
    }
    
    @Override
    public void setupDialog(Dialog dialog, int style) {
        // The content is set on the dialog before its parent is read below, because the behavior
        // sits on the parent's CoordinatorLayout params.
        final View contentView = View.inflate(getContext(), R.layout.view_bottom_sheet_stations, null);
        dialog.setContentView(contentView);

        //SEARCHVIEW
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        // old is handed to the adapter by reference, so later adds and removes on it change the
        // rows shown.
        oldPrefs = getActivity().getSharedPreferences("old", Context.MODE_PRIVATE);
        old = loadMap();
        stationsAdapter = new StationsAdapter(getActivity(), old);
        stationsAdapter.setClickListener(this);
        searchView = (SearchView) contentView.findViewById(R.id.search_view);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        searchView.setOnQueryTextListener(this);
        searchView.setSubmitButtonEnabled(false);
        //STATION LIST
        stationList = (RecyclerView) contentView.findViewById(R.id.station_list);
        stationList.setAdapter(stationsAdapter);
        //OPENING SOFTKEYBOARD
        imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Forces the keyboard open so typing can start at once.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        /**
         * Get the BottomSheet behavior
         */
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();

        //If current params is instance of bottom sheet
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            bottomSheetBehavior = (BottomSheetBehavior) behavior;
            bottomSheetBehavior.setBottomSheetCallback(mBottomSheetBehaviorCallback);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            bottomSheetBehavior.setSkipCollapsed(true);
            // Runs once after the first layout and then removes itself, so the peek height equals
            // the measured content height.
            contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int height = contentView.getMeasuredHeight();
                    //peekHeight to suggested height
                    bottomSheetBehavior.setPeekHeight(height);
                }
            });
        }
    }


    @Override
    public boolean onQueryTextChange(String newText) {

        // Reset on every change so OnItemClicked and OnLongItemClicked see the result for the
        // latest text.
        filtered = new ArrayList<>();
        DBAdapter dbAdapter = DBAdapter.getInstance(getActivity());

        // The database is searched only from two characters on. Shorter text leaves filtered empty.
        if (newText.length() > 1) {
            dbAdapter.open();
             filtered = dbAdapter.getData("railways",newText);
        }
        // && binds before ||, so the recent list shows when the text is empty or when both lists
        // are empty; otherwise the search result is shown, even if it is empty. For "A" with saved
        // stations, no search runs and an empty list appears.
        if ((filtered.size() == 0) && (old.size() == 0) || newText.equals("")){
            stationsAdapter.setStations(old);
        }else {
            stationsAdapter.setStations(filtered);
        }
        // Runs whether or not open was called above.
        dbAdapter.close();
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    /**
     * A station whose station_fullname is already in old is not added again. Otherwise every
     * stored key is cleared and the whole list is rewritten from index 0, which keeps the keys
     * contiguous for loadMap.
     */
    private void saveMap(HashMap<String, String> inputMap) {
        for (HashMap<String, String> oldStation : old) {
            if (inputMap.get("station_fullname").equals(oldStation.get("station_fullname")))
                return;
        }
        old.add(inputMap);
        SharedPreferences.Editor editor = oldPrefs.edit();
        Gson gson = new Gson();
        editor.clear().apply();
        for (int i = 0; i < old.size(); i++) {
            String json = gson.toJson(old.get(i));
            editor.putString("old_stations" + i, json);
        }
        editor.apply();
    }

    private ArrayList<HashMap<String, String>> loadMap() {
        ArrayList<HashMap<String, String>> output = new ArrayList<>();
        HashMap<String, String> mapString;

        Gson gson = new Gson();


        // Reads indices from 0 up to the number of stored keys, which matches the entry count
        // while every key is an old_stations index; an empty string marks a missing index and is
        // skipped.
        for (int i = 0; i < oldPrefs.getAll().size(); i++) {
            String json = oldPrefs.getString("old_stations" + i, "");
            if (!json.equals("")) {
                // Gson fills a raw HashMap from each stored JSON object.
                mapString = gson.fromJson(json, HashMap.class);
                output.add(mapString);
            }
        }
        return output;
    }


    @Override
    public void OnItemClicked(View view, int position) {
        HashMap<String,String> station;
        // The station is picked before saveMap because saveMap may append to old; an append at the
        // end leaves position pointing at the same entry for the second read.
        if (filtered == null || filtered.size() == 0)
             station = old.get(position);
        else station =  filtered.get(position);
        saveMap(station);
        HashMap<String, String> s;
        if (filtered == null || filtered.size() == 0)
             s = old.get(position);
        else s =  filtered.get(position);

        if (onStationClickedListener != null)
            onStationClickedListener.onStationClicked(s);
        // Hiding goes through mBottomSheetBehaviorCallback, which dismisses the sheet.
        // bottomSheetBehavior is set in setupDialog only when the parent's behavior is a
        // BottomSheetBehavior.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    @Override
    public void OnLongItemClicked(View view, final int position) {
        // Only entries of the recent list can be deleted, so a long press on search results does nothing.
        if (filtered != null && filtered.size() > 0)
            return;

        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        dialog.setMessage(getResources().getString(R.string.delete));
        dialog.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The adapter holds this same list, so removing the entry here and notifying a
                // removal at the same position keeps the rows in step.
                old.remove(position);
                stationsAdapter.notifyItemRemoved(position);
                // After the clear, the remaining entries are rewritten from index 0, so the gap
                // left by the removed index does not break loadMap's contiguous reading.
                SharedPreferences.Editor editor = oldPrefs.edit();
                oldPrefs.edit().clear().apply();
                Gson gson = new Gson();
                for (int i = 0, size = old.size(); i < size; i++) {
                    HashMap<String, String> st = old.get(i);
                    editor.putString("old_stations" + i, gson.toJson(st));
                }
                editor.apply();

            }
        });
        dialog.create().show();

    }

    /**
     * Receives the chosen station map with keys station_fullname, code, _id, alternativ and
     * country.
     */
    public interface OnStationClickedListener {
        void onStationClicked(HashMap<String, String> station);
    }
}
