/*
 * Builds the seat maps of a wagon as ordered lists of WagonItemView rows: a head piece, one row
 * per group of seats, and an end piece, with Talgo grand-lux wagons also getting shower pieces
 * between rows. PlacesHandler is asked whether each seat number is free, and the answer is stored
 * as FREE or NOT_FREE in an insertion-ordered map. That map is handed to the row once its group is
 * full, then cleared and reused for the next group. Each row gets PlacesHandler as its click
 * listener, and two further methods fill a LinearLayout with plain PlaceButtons for the numbers in
 * Wagon_places.getFreePlaces().
 */
package kz.pelvevo.railway.search.wagon.map;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kz.pelvevo.railway.connection.jsons.json_wagons.Wagon_places;
import kz.pelvevo.railway.search.wagon.PlacesHandler;

public class WagonMapCreator {
    private Context context;
    private PlacesHandler placesHandler;

    /**
     * State strings stored against each seat number, both in the maps passed to rows and in
     * PlaceButton.setPlaceNumber.
     */
    public static final String FREE = "free";
    public static final String NOT_FREE = "not_free";

    public WagonMapCreator(Context context, PlacesHandler placesHandler) {
        this.context = context;
        this.placesHandler = placesHandler;
    }

    private Context getContext() {
        return context;
    }

    /**
     * Seats are numbered from 1 to placesCount. Each row holds four consecutive numbers plus two
     * side seats taken from the top of the numbering, and placesCount drops by two per row, which
     * also pulls in the loop's end. For 54 seats, i=4 gives row 1,2,3,4,54,53 and placesCount 52,
     * and i=8 gives 5..8,52,51. After i=36 placesCount is 36, so i=37 matches placesCount+1 and
     * adds the end piece, giving nine rows of six.
     */
    public ArrayList<WagonItemView> createCommonPlacWagonMap(int placesCount) {
        ArrayList<WagonItemView> wagonItemViews = new ArrayList<>();

        LinkedHashMap<Integer, String> placesMap = new LinkedHashMap<>();

        // The bound is re-read on each pass, so the decrement below ends the loop earlier than the
        // starting count.
        for (int i = 0; i <= placesCount + 1; i++) {
            if (i == 0) {
                wagonItemViews.add(addHead(100));
            } else if (i == placesCount + 1) {
                wagonItemViews.add(addEnd(100));
            } else {

                if (placesHandler.placeIsFree(i)) {
                    placesMap.put(i, FREE);
                } else {
                    placesMap.put(i, NOT_FREE);
                }

                if (i % 4 == 0) {
                    // side places are taken from the end of the numbering
                    for (int k = 0; k < 2; k++) {
                        if (placesHandler.placeIsFree(placesCount)) {
                            placesMap.put(placesCount, FREE);
                        } else {
                            placesMap.put(placesCount, NOT_FREE);
                        }
                        placesCount--;
                    }
                    // LinkedHashMap order puts the four main seats first, then the two side seats
                    // in descending order.
                    WagonItemView wagonItemView = new WagonItemView(getContext(), 2);
                    wagonItemView.setOnPlaceClickedListener(placesHandler);
                    wagonItemView.initPlacPlaces(placesMap);
                    wagonItemViews.add(wagonItemView);
                    placesMap.clear();
                }
            }
        }
        return wagonItemViews;
    }

    /**
     * Pairs consecutive seats into rows and alternates the row type 4, 5, 4, ... by the number of
     * rows added so far. A shower piece of type 10 follows each row that makes that count odd, and
     * type 11 follows the last row instead. For 8 seats the result is (1,2) type 4 + shower 10,
     * (3,4) type 5, (5,6) type 4 + shower 10, then (7,8) type 5 + shower 11.
     */
    public ArrayList<WagonItemView> createTalgoGrandLuxWagonMap(int placesCount) {
        ArrayList<WagonItemView> wagonItemViews = new ArrayList<>();

        LinkedHashMap<Integer, String> placesMap = new LinkedHashMap<>();

        int additionCount = 0;
        for (int i = 0; i <= placesCount + 1; i++) {
            if (i == 0) {
                wagonItemViews.add(addHead(101));
            } else if (i == placesCount + 1) {
                wagonItemViews.add(addEnd(101));
            } else {

                // A view is made on every pass, but only the one from the even seat number is
                // added, and by then the map holds both seats of the pair.
                WagonItemView wagonItemView;
                if (additionCount % 2 == 0) {
                    wagonItemView = new WagonItemView(getContext(), 4);
                } else {
                    wagonItemView = new WagonItemView(getContext(), 5);
                }
                wagonItemView.setOnPlaceClickedListener(placesHandler);

                if (placesHandler.placeIsFree(i)) {
                    placesMap.put(i, FREE);
                } else {
                    placesMap.put(i, NOT_FREE);
                }

                if (i % 2 == 0) {
                    wagonItemView.initLuxPlaces(placesMap);
                    wagonItemViews.add(wagonItemView);
                    placesMap.clear();

                    additionCount++;

                    // The last row gets type 11 even when the odd-count rule would have added type
                    // 10.
                    if (i == placesCount) {
                        wagonItemViews.add(addShower(11));
                    } else if (additionCount % 2 == 1) {
                        wagonItemViews.add(addShower(10));
                    }
                }
            }
        }
        return wagonItemViews;
    }

    /**
     * The common and Talgo coupe and lux builders differ only in the head/end type (100 or 101)
     * and in the row type passed to the shared helper.
     */
    public ArrayList<WagonItemView> createCommonCoupeWagonMap(int placesCount) {
        ArrayList<WagonItemView> wagonItemViews = new ArrayList<>();
        wagonItemViews.add(addHead(100));
        handleCoupeCreation(placesCount, 1, wagonItemViews);
        wagonItemViews.add(addEnd(100));
        return wagonItemViews;
    }

    public ArrayList<WagonItemView> createTalgoCoupeWagonMap(int placesCount) {
        ArrayList<WagonItemView> wagonItemViews = new ArrayList<>();
        wagonItemViews.add(addHead(101));
        handleCoupeCreation(placesCount, 6, wagonItemViews);
        wagonItemViews.add(addEnd(101));
        return wagonItemViews;
    }

    public ArrayList<WagonItemView> createCommonLuxWagonMap(int placesCount) {
        ArrayList<WagonItemView> wagonItemViews = new ArrayList<>();
        wagonItemViews.add(addHead(100));
        handleLuxCreation(placesCount, 3, wagonItemViews);
        wagonItemViews.add(addEnd(100));
        return wagonItemViews;
    }

    public ArrayList<WagonItemView> createTalgoLuxWagonMap(int placesCount) {
        ArrayList<WagonItemView> wagonItemViews = new ArrayList<>();
        wagonItemViews.add(addHead(101));
        handleLuxCreation(placesCount, 6, wagonItemViews);
        wagonItemViews.add(addEnd(101));
        return wagonItemViews;
    }

    /**
     * Groups seats in pairs, and a final odd seat forms a row of its own; for 5 seats the rows are
     * (1,2), (3,4) and (5).
     */
    private void handleLuxCreation(int placesCount, int type, ArrayList<WagonItemView> wagonItemViews) {
        LinkedHashMap<Integer, String> placesMap = new LinkedHashMap<>();

        for (int i = 1; i <= placesCount; i++) {
            // Only the view from the pass that closes a pair is kept; views from the other passes
            // are dropped.
            WagonItemView wagonItemView = new WagonItemView(getContext(), type);
            wagonItemView.setOnPlaceClickedListener(placesHandler);

            if (placesHandler.placeIsFree(i)) {
                placesMap.put(i, FREE);
            } else {
                placesMap.put(i, NOT_FREE);
            }

            if (i % 2 == 0 || i == placesCount) {
                wagonItemView.initLuxPlaces(placesMap);
                wagonItemViews.add(wagonItemView);
                placesMap.clear();
            }
        }
    }

    /**
     * Works like handleLuxCreation but in groups of four, so 10 seats give rows 1-4, 5-8 and 9-10.
     */
    private void handleCoupeCreation(int placesCount, int type, ArrayList<WagonItemView> wagonItemViews) {
        LinkedHashMap<Integer, String> placesMap = new LinkedHashMap<>();

        for (int i = 1; i <= placesCount; i++) {
            WagonItemView wagonItemView = new WagonItemView(getContext(), type);
            wagonItemView.setOnPlaceClickedListener(placesHandler);

            if (placesHandler.placeIsFree(i)) {
                placesMap.put(i, FREE);
            } else {
                placesMap.put(i, NOT_FREE);
            }

            if (i % 4 == 0 || i == placesCount) {
                wagonItemView.initCoupePlaces(placesMap);
                wagonItemViews.add(wagonItemView);
                placesMap.clear();
            }
        }
    }

    /**
     * Adds one button per number in getFreePlaces(), in list order. The state still comes from
     * PlacesHandler, so a listed number it reports as taken is shown as NOT_FREE.
     */
    public void createEmptyPlaceMap(LinearLayout layout, Wagon_places wagon_places) {
        for (int i = 0; i < wagon_places.getFreePlaces().size(); i++) {
            int placeNumber = wagon_places.getFreePlaces().get(i);
            String state;
            if (placesHandler.placeIsFree(placeNumber)) {
                state = FREE;
            } else {
                state = NOT_FREE;
            }
            final PlaceButton placeButton = new PlaceButton(getContext());
            placeButton.setPlaceNumber(state, placeNumber);
            placeButton.setPadding(12, 0, 12, 0);
            // Clicks are forwarded only while the button's place-number view is enabled.
            placeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (placeButton.getPlaceNumber().isEnabled()) {
                        placesHandler.onPlaceClicked(placeButton.getPlaceNumber());
                    }
                }
            });
            layout.addView(placeButton);
        }
    }

    /**
     * Works like createEmptyPlaceMap but only for numbers strictly above fromNum; with fromNum 36,
     * place 36 is skipped and 37 onward are shown.
     */
    public void createAdditionalPlacesMap(LinearLayout additionPlacesMap, int fromNum, Wagon_places wagon_places) {
        for (int i = 0; i < wagon_places.getFreePlaces().size(); i++) {
            int placeNumber = wagon_places.getFreePlaces().get(i);

            if (placeNumber > fromNum) {
                String state;
                if (placesHandler.placeIsFree(placeNumber)) {
                    state = FREE;
                } else {
                    state = NOT_FREE;
                }
                final PlaceButton placeButton = new PlaceButton(getContext());
                placeButton.setPlaceNumber(state, placeNumber);
                placeButton.setPadding(12, 0, 12, 0);
                placeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (placeButton.getPlaceNumber().isEnabled()) {
                            placesHandler.onPlaceClicked(placeButton.getPlaceNumber());
                        }
                    }
                });
                additionPlacesMap.addView(placeButton);
            }
        }
    }

    /**
     * The type goes both to the constructor and to the init call, and head and end share it with
     * their builder (100 common, 101 Talgo).
     */
    private WagonItemView addHead(int type) {
        WagonItemView wagonItemView = new WagonItemView(getContext(), type);
        wagonItemView.initHead(type);
        return wagonItemView;
    }

    private WagonItemView addEnd(int type) {
        WagonItemView wagonItemView = new WagonItemView(getContext(), type);
        wagonItemView.initEnd(type);
        return wagonItemView;
    }

    private WagonItemView addShower(int type) {
        WagonItemView wagonItemView = new WagonItemView(getContext(), type);
        wagonItemView.initTalgoShower(type);
        return wagonItemView;
    }
}
