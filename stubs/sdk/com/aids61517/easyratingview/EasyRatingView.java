// Stand-in for EasyRatingView (com.aids61517:easyratingview, JitPack only, not served): a plain View so layouts inflate.
package com.aids61517.easyratingview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class EasyRatingView extends View {

    public EasyRatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
