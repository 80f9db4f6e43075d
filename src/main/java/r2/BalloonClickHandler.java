/*
 * Adapts a Balloon click listener to View.OnClickListener by keeping the listener and balloon in
 * public final fields and passing both, with the clicked view, to Balloon.a on each click.
 */
package r2;

import android.view.View;

import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.OnBalloonClickListener;

public final class BalloonClickHandler implements View.OnClickListener {
    public final OnBalloonClickListener listener;
    public final Balloon balloon;

    public BalloonClickHandler(OnBalloonClickListener listener, Balloon balloon) {
        this.listener = listener;
        this.balloon = balloon;
    }

    @Override
    public final void onClick(View view) {
        Balloon.a(this.listener, this.balloon, view);
    }
}
