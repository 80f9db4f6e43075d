/*
 * Callback that receives a list of selected seat numbers.
 */
package kz.pelvevo.railway.search.wagon;

import java.util.ArrayList;

public interface OnWagonPlaceClickListener {
    void onWagonPlacesSelected(ArrayList<Integer> places);
}
