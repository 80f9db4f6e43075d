/*
 * Feeds country names to a list widget, one platform simple_list_item_1 text row per name, in list
 * order.
 */
package kz.pelvevo.railway.booking.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * One text row per country name.
 */
public class CountryAdapter extends ArrayAdapter<String> {

    public CountryAdapter(Context context, ArrayList<String> countries) {
        super(context, android.R.layout.simple_list_item_1, countries);
    }
}
