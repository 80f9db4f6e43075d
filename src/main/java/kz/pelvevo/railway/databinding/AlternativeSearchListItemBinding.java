/*
 * Gives typed access to an inflated list item whose root is a FrameLayout holding one required
 * Button. Callers either use one of the two inflate overloads, both of which end in bind, or pass
 * an existing view straight to bind. bind checks that the Button exists before it casts the root,
 * so a missing Button is reported before a root of the wrong class is noticed.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

/**
 * A view binding class for the layout file "alternative_search_list_item.xml".
 * <p>
 * Includes:
 * * root
 * * alternativeTrains
 */
public final class AlternativeSearchListItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button alternativeTrains;

    private AlternativeSearchListItemBinding(@NonNull FrameLayout rootView,
            @NonNull Button alternativeTrains) {
        this.rootView = rootView;
        this.alternativeTrains = alternativeTrains;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlternativeSearchListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlternativeSearchListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attachToRoot false even when attaching. That way parent only
        // supplies layout parameters, and inflate returns the item root rather than the parent,
        // which is what bind needs. Attaching happens separately below.
        View root = inflater.inflate(R.layout.alternative_search_list_item, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this line throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlternativeSearchListItemBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // id is assigned inside the call so the error path after the block knows which lookup
            // failed. The generic result is cast to Button when assigned, so a view of another
            // class under this id throws ClassCastException.
            Button alternativeTrains = ViewBindings.findChildViewById(rootView, id = R.id.alternative_trains);
            if (alternativeTrains == null) {
                break missingId;
            }

            // The root is cast only after the child was found, so a root that is not a FrameLayout
            // fails here with ClassCastException.
            return new AlternativeSearchListItemBinding((FrameLayout) rootView, alternativeTrains);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
