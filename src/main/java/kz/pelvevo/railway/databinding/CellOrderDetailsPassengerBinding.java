/*
 * Wraps cell_order_details_passenger, a FrameLayout holding one TextView, and exposes that text
 * view as passengerInfText. Both inflate overloads end in bind. bind fails with a
 * NullPointerException naming the id when the text view is absent.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class CellOrderDetailsPassengerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView passengerInfText;

    private CellOrderDetailsPassengerBinding(@NonNull FrameLayout rootView,
            @NonNull TextView passengerInfText) {
        this.rootView = rootView;
        this.passengerInfText = passengerInfText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CellOrderDetailsPassengerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root FrameLayout gets no parent-derived layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CellOrderDetailsPassengerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; addView attaches afterwards and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.cell_order_details_passenger, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellOrderDetailsPassengerBinding bind(@NonNull View rootView) {
        // Keeps the id being looked up so a missing view can be named in the exception.
        int id;
        // A single lookup: either the text view is found and the binding returned, or control
        // falls through with id set to R.id.passengerInfText.
        missingId: {
            id = R.id.passengerInfText;
            TextView passengerInfText = ViewBindings.findChildViewById(rootView, id);
            if (passengerInfText == null) {
                break missingId;
            }

            // A root that is not a FrameLayout fails here with a ClassCastException.
            return new CellOrderDetailsPassengerBinding((FrameLayout) rootView, passengerInfText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
