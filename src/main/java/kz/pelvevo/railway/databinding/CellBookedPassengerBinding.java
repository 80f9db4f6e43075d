/*
 * Holds the three text views of one cell_booked_passenger row (doc_number, passenger_name and
 * place_number) under a ConstraintLayout root. Callers inflate a fresh row or bind an existing
 * one. Either way, bind verifies every child before the constructor runs, and the fields then stay
 * fixed for that row's view tree.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class CellBookedPassengerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView docNumber;

    @NonNull
    public final TextView passengerName;

    @NonNull
    public final TextView placeNumber;

    private CellBookedPassengerBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView docNumber, @NonNull TextView passengerName,
            @NonNull TextView placeNumber) {
        this.rootView = rootView;
        this.docNumber = docNumber;
        this.passengerName = passengerName;
        this.placeNumber = placeNumber;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CellBookedPassengerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so root layout attributes that depend on a container are not
        // applied. Passing the containing list as parent with attachToParent false to the other
        // overload gives the row layout params from that parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CellBookedPassengerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the inflated row, not the parent, because attach is false here. Attaching
        // afterwards, when asked, keeps that return value.
        View root = inflater.inflate(R.layout.cell_booked_passenger, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellBookedPassengerBinding bind(@NonNull View rootView) {
        // Keeps the id being looked up so a missing view can be named in the exception.
        int id;
        // Checks run in the order doc_number, passenger_name, place_number. A layout missing both
        // doc_number and place_number therefore reports doc_number.
        missingId: {
            id = R.id.doc_number;
            TextView docNumber = ViewBindings.findChildViewById(rootView, id);
            if (docNumber == null) {
                break missingId;
            }

            id = R.id.passenger_name;
            TextView passengerName = ViewBindings.findChildViewById(rootView, id);
            if (passengerName == null) {
                break missingId;
            }

            id = R.id.place_number;
            TextView placeNumber = ViewBindings.findChildViewById(rootView, id);
            if (placeNumber == null) {
                break missingId;
            }

            // The root cast comes after all three lookups, so a wrong root type surfaces as a
            // ClassCastException, not as a missing-view message.
            return new CellBookedPassengerBinding((ConstraintLayout) rootView, docNumber,
                    passengerName, placeNumber);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
