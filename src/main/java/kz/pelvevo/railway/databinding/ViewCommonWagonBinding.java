/*
 * Binds a wagon card layout. The root is a LinearLayout with text for the wagon number,
 * description, free places and a passenger prompt, plus four RadioButtons and two nested
 * LinearLayouts. The static inflate overloads create the tree and delegate to bind. bind finds all
 * ten children by id and builds a holder whose fields are final, or throws NullPointerException
 * with the name of the first id it could not find. Nothing here sets text or listeners; it only
 * exposes the views.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class ViewCommonWagonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView choosePassengerText;

  /**
   * The four RadioButtons are separate fields, each found by its own id. Nothing in this holder
   * groups them, so whether checking one clears the others depends entirely on how the layout
   * nests them.
   */
  @NonNull
  public final RadioButton firstRadioButton;

  @NonNull
  public final RadioButton fourthRadioButton;

  @NonNull
  public final TextView freePlacesText;

  /**
   * A plain LinearLayout rather than a RadioGroup. Any grouping behaviour comes from the layout,
   * not from this field's type.
   */
  @NonNull
  public final LinearLayout passengerCountGroup;

  @NonNull
  public final RadioButton secondRadioButton;

  @NonNull
  public final RadioButton thirdRadioButton;

  @NonNull
  public final TextView wagonDescriptionText;

  @NonNull
  public final TextView wagonNumberText;

  /**
   * Private: only bind creates instances, after every lookup succeeded. The parameter order must
   * match the call in bind; several neighbours share a type, so a swap would still compile.
   */
  private ViewCommonWagonBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomLayout,
      @NonNull TextView choosePassengerText, @NonNull RadioButton firstRadioButton,
      @NonNull RadioButton fourthRadioButton, @NonNull TextView freePlacesText,
      @NonNull LinearLayout passengerCountGroup, @NonNull RadioButton secondRadioButton,
      @NonNull RadioButton thirdRadioButton, @NonNull TextView wagonDescriptionText,
      @NonNull TextView wagonNumberText) {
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
  public static ViewCommonWagonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. The card then carries no parent-derived
    // layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommonWagonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the card root. A supplied parent only
    // determines the card's LayoutParams.
    View root = inflater.inflate(R.layout.view_common_wagon, parent, false);
    if (attachToParent) {
      // Attaching happens here; attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommonWagonBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // Lookups follow the id names alphabetically. The radio buttons are therefore checked as
    // first, fourth, second, third, so with second and third both missing, the error names
    // second_radio_button.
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
      LinearLayout passengerCountGroup = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.wagon_number_text;
      TextView wagonNumberText = ViewBindings.findChildViewById(rootView, id);
      if (wagonNumberText == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ViewCommonWagonBinding((LinearLayout) rootView, bottomLayout, choosePassengerText,
          firstRadioButton, fourthRadioButton, freePlacesText, passengerCountGroup,
          secondRadioButton, thirdRadioButton, wagonDescriptionText, wagonNumberText);
    }
    // id still holds the failed lookup's id; its resource name is appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
