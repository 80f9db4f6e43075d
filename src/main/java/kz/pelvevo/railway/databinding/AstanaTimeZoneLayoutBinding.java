/*
 * Wraps the astana_time_zone_layout layout, a LinearLayout with one TextView, so callers get that
 * text view as a typed field. inflate creates the view tree and hands it to bind, and bind is the
 * only place an instance is built.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class AstanaTimeZoneLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView astanaTime;

    private AstanaTimeZoneLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView astanaTime) {
        this.rootView = rootView;
        this.astanaTime = astanaTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AstanaTimeZoneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AstanaTimeZoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params. With attachToParent true, a null parent
        // fails at addView with a NullPointerException.
        View root = inflater.inflate(R.layout.astana_time_zone_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AstanaTimeZoneLayoutBinding bind(@NonNull View rootView) {
        // Keeps the id being looked up so a missing view can be named in the exception.
        int id;
        // With a single required child, the block either returns the binding or falls through with
        // id equal to R.id.astana_time for the error message.
        missingId: {
            id = R.id.astana_time;
            TextView astanaTime = ViewBindings.findChildViewById(rootView, id);
            if (astanaTime == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails here with a ClassCastException.
            return new AstanaTimeZoneLayoutBinding((LinearLayout) rootView, astanaTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
