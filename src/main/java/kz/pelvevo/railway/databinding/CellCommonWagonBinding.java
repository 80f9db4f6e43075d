/*
 * Binds the cell_common_wagon layout, whose LinearLayout root holds a bottomLayout container, a
 * chooseBtn button, a passengerCountGroup radio group, four radio buttons and text views for the
 * wagon number, description, free places and a passenger prompt. The inflate overloads produce the
 * view tree, and bind resolves eleven ids against it in alphabetical field order. bind constructs
 * the binding only when none is missing, so the private constructor only ever receives views that
 * exist. A missing child ends in a NullPointerException whose message carries that child's
 * resource name.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class CellCommonWagonBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot as a LinearLayout; it is the same view bind searched.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final Button chooseBtn;

    @NonNull
    public final TextView choosePassengerText;

    @NonNull
    public final RadioButton firstRadioButton;

    @NonNull
    public final RadioButton fourthRadioButton;

    @NonNull
    public final TextView freePlacesText;

    /**
     * Looked up by its own id, separately from the four radio buttons. Which buttons belong to the
     * group is decided by the layout file, not checked here.
     */
    @NonNull
    public final RadioGroup passengerCountGroup;

    @NonNull
    public final RadioButton secondRadioButton;

    @NonNull
    public final RadioButton thirdRadioButton;

    @NonNull
    public final TextView wagonDescriptionText;

    @NonNull
    public final TextView wagonNumberText;

    /**
     * Private, so the only way to get an instance is through bind, after all eleven lookups
     * succeed.
     */
    private CellCommonWagonBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout bottomLayout, @NonNull Button chooseBtn,
            @NonNull TextView choosePassengerText, @NonNull RadioButton firstRadioButton,
            @NonNull RadioButton fourthRadioButton, @NonNull TextView freePlacesText,
            @NonNull RadioGroup passengerCountGroup, @NonNull RadioButton secondRadioButton,
            @NonNull RadioButton thirdRadioButton, @NonNull TextView wagonDescriptionText,
            @NonNull TextView wagonNumberText) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.chooseBtn = chooseBtn;
        this.choosePassengerText = choosePassengerText;
        this.firstRadioButton = firstRadioButton;
        this.fourthRadioButton = fourthRadioButton;
        this.freePlacesText = freePlacesText;
        this.passengerCountGroup = passengerCountGroup;
        this.secondRadioButton = secondRadioButton;
        this.thirdRadioButton = thirdRadioButton;
        this.wagonDescriptionText = wagonDescriptionText;
        this.wagonNumberText = wagonNumberText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CellCommonWagonBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and attachToParent false; the caller must add the returned root to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CellCommonWagonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params, so inflate returns the row root that bind
        // expects. The manual addView below attaches it and needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.cell_common_wagon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellCommonWagonBinding bind(@NonNull View rootView) {
        // Keeps the id being looked up so a missing view can be named in the exception.
        int id;
        // Every step sets id before searching, so the error path below always knows which view was
        // missing.
        missingId: {
            id = R.id.bottomLayout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            // Checked second; a layout lacking only chooseBtn fails here after bottomLayout is
            // found, and the message names chooseBtn.
            id = R.id.chooseBtn;
            Button chooseBtn = ViewBindings.findChildViewById(rootView, id);
            if (chooseBtn == null) {
                break missingId;
            }

            id = R.id.choosePassengerText;
            TextView choosePassengerText = ViewBindings.findChildViewById(rootView, id);
            if (choosePassengerText == null) {
                break missingId;
            }

            id = R.id.firstRadioButton;
            RadioButton firstRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (firstRadioButton == null) {
                break missingId;
            }

            id = R.id.fourthRadioButton;
            RadioButton fourthRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (fourthRadioButton == null) {
                break missingId;
            }

            id = R.id.freePlacesText;
            TextView freePlacesText = ViewBindings.findChildViewById(rootView, id);
            if (freePlacesText == null) {
                break missingId;
            }

            // If both passengerCountGroup and a later radio button are missing, this earlier check
            // breaks first and only passengerCountGroup is reported.
            id = R.id.passengerCountGroup;
            RadioGroup passengerCountGroup = ViewBindings.findChildViewById(rootView, id);
            if (passengerCountGroup == null) {
                break missingId;
            }

            id = R.id.secondRadioButton;
            RadioButton secondRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (secondRadioButton == null) {
                break missingId;
            }

            id = R.id.thirdRadioButton;
            RadioButton thirdRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (thirdRadioButton == null) {
                break missingId;
            }

            id = R.id.wagonDescriptionText;
            TextView wagonDescriptionText = ViewBindings.findChildViewById(rootView, id);
            if (wagonDescriptionText == null) {
                break missingId;
            }

            id = R.id.wagonNumberText;
            TextView wagonNumberText = ViewBindings.findChildViewById(rootView, id);
            if (wagonNumberText == null) {
                break missingId;
            }

            // The cast to LinearLayout runs only after every lookup succeeds. A root of another
            // type throws a ClassCastException rather than the missing-view exception.
            return new CellCommonWagonBinding((LinearLayout) rootView, bottomLayout, chooseBtn,
                    choosePassengerText, firstRadioButton, fourthRadioButton, freePlacesText,
                    passengerCountGroup, secondRadioButton, thirdRadioButton, wagonDescriptionText,
                    wagonNumberText);
        }
        // Converts the failing numeric id to its resource name, in the package:type/entry form,
        // for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
