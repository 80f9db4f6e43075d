/*
 * Callback that receives the number TextView of a tapped seat.
 */
package kz.pelvevo.railway.search.wagon;

import android.widget.TextView;

public interface OnPlaceClickedListener {
    void onPlaceClicked(TextView textView);
}
