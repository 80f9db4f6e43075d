package r2;

import android.widget.PopupWindow;

import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.OnBalloonDismissListener;

/**
 * When the popup is dismissed, calls Balloon.c with the held balloon and a null second argument.
 */
public final class BalloonDismissHandler implements PopupWindow.OnDismissListener {
    public final Balloon balloon;

    public BalloonDismissHandler(Balloon balloon, OnBalloonDismissListener listener) {
        this.balloon = balloon;
    }

    @Override
    public final void onDismiss() {
        Balloon.c(balloon, null);
    }
}
