/*
 * Adapts a Balloon overlay click listener to View.OnClickListener by keeping the listener and
 * balloon in public final fields and passing both, with the clicked view, to Balloon.e on each
 * click.
 */
package r2;

import android.view.View;

import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.OnBalloonOverlayClickListener;

public final class BalloonOverlayClickHandler implements View.OnClickListener {
    public final OnBalloonOverlayClickListener listener;
    public final Balloon balloon;

    public BalloonOverlayClickHandler(OnBalloonOverlayClickListener listener, Balloon balloon) {
        this.listener = listener;
        this.balloon = balloon;
    }

    @Override
    public final void onClick(View view) {
        Balloon.e(this.listener, this.balloon, view);
    }
}
