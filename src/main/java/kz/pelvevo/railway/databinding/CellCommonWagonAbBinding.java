/*
 * Binds the cell_common_wagon_ab layout: a LinearLayout root with a nested bottom_layout, four
 * radio buttons, a radio group and text views for the wagon number, description, free places and a
 * passenger prompt. Inflation and binding meet in bind, which resolves ten ids one after another
 * against the tree under the root and stops at the first one absent. Only when all ten resolve is
 * the instance built, so every public field is non-null and refers to a view in the tree returned
 * by getRoot.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class CellCommonWagonAbBinding implements ViewBinding {
    /**
     * Kept private; callers reach it through getRoot, which returns the LinearLayout type
     * directly.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * A child LinearLayout found by id, separate from the root even though both are LinearLayouts.
     */
    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final TextView choosePassengerText;

    @NonNull
    public final RadioButton firstRadioButton;

    @NonNull
    public final RadioButton fourthRadioButton;

    @NonNull
    public final TextView freePlacesText;

    /**
     * Found by its own id, like each radio button. bind does not check that the four buttons sit
     * inside this group, so that nesting comes only from the layout file.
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
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private CellCommonWagonAbBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout bottomLayout, @NonNull TextView choosePassengerText,
            @NonNull RadioButton firstRadioButton, @NonNull RadioButton fourthRadioButton,
            @NonNull TextView freePlacesText, @NonNull RadioGroup passengerCountGroup,
            @NonNull RadioButton secondRadioButton, @NonNull RadioButton thirdRadioButton,
            @NonNull TextView wagonDescriptionText, @NonNull TextView wagonNumberText) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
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
    public static CellCommonWagonAbBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument overload with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CellCommonWagonAbBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the row itself. With true it would return
        // the parent, and bind would search and cast the wrong root. A true attachToParent needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.cell_common_wagon_ab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellCommonWagonAbBinding bind(@NonNull View rootView) {
        // Keeps the id being looked up so a missing view can be named in the exception.
        int id;
        // Each step assigns id before its lookup, so on a break id holds the id that failed. For
        // example, if wagon_description_text is absent, the first eight lookups succeed and the
        // message names wagon_description_text.
        missingId: {
            id = R.id.bottom_layout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.choose_passenger_text;
            TextView choosePassengerText = ViewBindings.findChildViewById(rootView, id);
            if (choosePassengerText == null) {
                break missingId;
            }

            id = R.id.first_radio_button;
            RadioButton firstRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (firstRadioButton == null) {
                break missingId;
            }

            id = R.id.fourth_radio_button;
            RadioButton fourthRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (fourthRadioButton == null) {
                break missingId;
            }

            id = R.id.free_places_text;
            TextView freePlacesText = ViewBindings.findChildViewById(rootView, id);
            if (freePlacesText == null) {
                break missingId;
            }

            id = R.id.passenger_count_group;
            RadioGroup passengerCountGroup = ViewBindings.findChildViewById(rootView, id);
            if (passengerCountGroup == null) {
                break missingId;
            }

            id = R.id.second_radio_button;
            RadioButton secondRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (secondRadioButton == null) {
                break missingId;
            }

            id = R.id.third_radio_button;
            RadioButton thirdRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (thirdRadioButton == null) {
                break missingId;
            }

            id = R.id.wagon_description_text;
            TextView wagonDescriptionText = ViewBindings.findChildViewById(rootView, id);
            if (wagonDescriptionText == null) {
                break missingId;
            }

            // Last lookup; reaching the return below means all ten children were found.
            id = R.id.wagon_number_text;
            TextView wagonNumberText = ViewBindings.findChildViewById(rootView, id);
            if (wagonNumberText == null) {
                break missingId;
            }

            // The root cast happens only after all lookups succeed, so a wrong root type surfaces
            // as a ClassCastException, not as a missing-view message.
            return new CellCommonWagonAbBinding((LinearLayout) rootView, bottomLayout,
                    choosePassengerText, firstRadioButton, fourthRadioButton, freePlacesText,
                    passengerCountGroup, secondRadioButton, thirdRadioButton, wagonDescriptionText,
                    wagonNumberText);
        }
        // Runs only after a break; getResourceName gives the package:type/entry name of the
        // failing id for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
