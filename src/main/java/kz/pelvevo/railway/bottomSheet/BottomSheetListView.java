package kz.pelvevo.railway.bottomSheet;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A ListView that scrolls inside a bottom sheet: with nested scrolling on, the sheet's behaviour
 * lets the list scroll first and drags the sheet only once the list is at its top.
 */
public class BottomSheetListView extends ListView {

    public BottomSheetListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(true);
    }
}
