/*
 * Shared-element transition used when a results row opens the wagon type screen, built only for
 * API 21 and up.
 */
package kz.pelvevo.railway.search.view;

import android.os.Build;
import androidx.annotation.RequiresApi;
import android.transition.ChangeBounds;
import android.transition.ChangeImageTransform;
import android.transition.ChangeTransform;
import android.transition.TransitionSet;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class DetailsTransition extends TransitionSet {
    public DetailsTransition() {
        // Bounds, transform and image changes all run at once, each for 400 ms, so the moving
        // block resizes and moves in one motion.
        setOrdering(ORDERING_TOGETHER);
        addTransition(new ChangeBounds().
                setDuration(400)).
                addTransition(new ChangeTransform().
                        setDuration(400)).
                addTransition(new ChangeImageTransform()
                        .setDuration(400));
    }
}
