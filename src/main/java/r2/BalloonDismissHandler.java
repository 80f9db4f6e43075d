package r2;

import android.widget.PopupWindow;

import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.OnBalloonDismissListener;

/**
 * When the popup is dismissed, calls Balloon.c with the held balloon and listener.
 */
public final class BalloonDismissHandler implements PopupWindow.OnDismissListener {
    public final Balloon balloon;
    public final OnBalloonDismissListener listener;

    public BalloonDismissHandler(Balloon balloon, OnBalloonDismissListener listener) {
        this.balloon = balloon;
        this.listener = listener;
    }

    @Override
    public final void onDismiss() {
        Balloon.c(balloon, listener);
    }
}
