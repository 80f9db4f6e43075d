/*
 * Holds typed references to the views of the view_place_subscription_body layout, whose root is a
 * CardView. Both inflate overloads inflate the layout and pass the root to bind. bind looks up
 * each of twenty required children by id in a fixed order and builds an instance through the
 * private constructor only when every lookup succeeds. The first id that is not found ends the
 * search and is reported by resource name in a NullPointerException, so a caller gets either a
 * fully populated binding or an exception. All fields are final and set once, so an instance stays
 * tied to the one view tree it was bound to.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class ViewPlaceSubscriptionBodyBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reached through getRoot so that its CardView type
   * is preserved for callers.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout addNewPassenger;

  @NonNull
  public final TextView addNewPassengerText;

  @NonNull
  public final TextView choosePassengers;

  @NonNull
  public final TextView choosePlaceType;

  @NonNull
  public final TextView chooseWagonType;

  @NonNull
  public final ImageView icAddPassenger;

  @NonNull
  public final ImageView icPassengers;

  @NonNull
  public final TextView inOneCoupe;

  @NonNull
  public final TextView lowerSeats;

  @NonNull
  public final TextView near;

  @NonNull
  public final LinearLayout openSavePassengers;

  @NonNull
  public final LinearLayout passengerChooseContainer;

  @NonNull
  public final LinearLayout passengersContainer;

  @NonNull
  public final ConstraintLayout placeTypesContainer;

  @NonNull
  public final TextView savedPassengers;

  @NonNull
  public final TextView subscriptionAlert;

  @NonNull
  public final TextView subscriptionInfo;

  @NonNull
  public final TextView upperSeats;

  @NonNull
  public final LinearLayout wagonTypesContainer;

  /**
   * Found by its own id, like every other field here, so no reference depends on where another
   * view sits in the hierarchy.
   */
  @NonNull
  public final HorizontalScrollView wagonTypesContainerParent;

  private ViewPlaceSubscriptionBodyBinding(@NonNull CardView rootView,
      @NonNull LinearLayout addNewPassenger, @NonNull TextView addNewPassengerText,
      @NonNull TextView choosePassengers, @NonNull TextView choosePlaceType,
      @NonNull TextView chooseWagonType, @NonNull ImageView icAddPassenger,
      @NonNull ImageView icPassengers, @NonNull TextView inOneCoupe, @NonNull TextView lowerSeats,
      @NonNull TextView near, @NonNull LinearLayout openSavePassengers,
      @NonNull LinearLayout passengerChooseContainer, @NonNull LinearLayout passengersContainer,
      @NonNull ConstraintLayout placeTypesContainer, @NonNull TextView savedPassengers,
      @NonNull TextView subscriptionAlert, @NonNull TextView subscriptionInfo,
      @NonNull TextView upperSeats, @NonNull LinearLayout wagonTypesContainer,
      @NonNull HorizontalScrollView wagonTypesContainerParent) {
    this.rootView = rootView;
    this.addNewPassenger = addNewPassenger;
    this.addNewPassengerText = addNewPassengerText;
    this.choosePassengers = choosePassengers;
    this.choosePlaceType = choosePlaceType;
    this.chooseWagonType = chooseWagonType;
    this.icAddPassenger = icAddPassenger;
    this.icPassengers = icPassengers;
    this.inOneCoupe = inOneCoupe;
    this.lowerSeats = lowerSeats;
    this.near = near;
    this.openSavePassengers = openSavePassengers;
    this.passengerChooseContainer = passengerChooseContainer;
    this.passengersContainer = passengersContainer;
    this.placeTypesContainer = placeTypesContainer;
    this.savedPassengers = savedPassengers;
    this.subscriptionAlert = subscriptionAlert;
    this.subscriptionInfo = subscriptionInfo;
    this.upperSeats = upperSeats;
    this.wagonTypesContainer = wagonTypesContainer;
    this.wagonTypesContainerParent = wagonTypesContainerParent;
  }

  /**
   * Narrows the ViewBinding return type to CardView, so callers can use card-specific methods
   * without casting.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout parameters built for a container; the caller must
   * add it to a container and size it.
   */
  @NonNull
  public static ViewPlaceSubscriptionBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false. A given parent is used only so the
   * inflater can build matching layout parameters, and when attachToParent is true the root is
   * added afterwards with addView. If attachToParent is true and parent is null, addView throws
   * NullPointerException.
   */
  @NonNull
  public static ViewPlaceSubscriptionBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_place_subscription_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing the exception is thrown even though the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Can also be called directly on a view inflated elsewhere. The root must be a CardView;
   * otherwise the cast in the return throws ClassCastException, but only after all twenty children
   * have been found.
   */
  @NonNull
  public static ViewPlaceSubscriptionBodyBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id of the
    // child that was not found.
    int id;
    // Each step stores the id first and breaks out of this block on null; reaching the return
    // means all children were present.
    missingId: {
      id = R.id.add_new_passenger;
      // Searches the views below rootView, not rootView itself. The result type is inferred from
      // the variable, so a view of another class carrying this id fails with ClassCastException
      // here instead of producing null.
      LinearLayout addNewPassenger = ViewBindings.findChildViewById(rootView, id);
      if (addNewPassenger == null) {
        break missingId;
      }

      id = R.id.add_new_passenger_text;
      TextView addNewPassengerText = ViewBindings.findChildViewById(rootView, id);
      if (addNewPassengerText == null) {
        break missingId;
      }

      id = R.id.choose_passengers;
      TextView choosePassengers = ViewBindings.findChildViewById(rootView, id);
      if (choosePassengers == null) {
        break missingId;
      }

      id = R.id.choose_place_type;
      TextView choosePlaceType = ViewBindings.findChildViewById(rootView, id);
      if (choosePlaceType == null) {
        break missingId;
      }

      id = R.id.choose_wagon_type;
      TextView chooseWagonType = ViewBindings.findChildViewById(rootView, id);
      if (chooseWagonType == null) {
        break missingId;
      }

      id = R.id.ic_add_passenger;
      ImageView icAddPassenger = ViewBindings.findChildViewById(rootView, id);
      if (icAddPassenger == null) {
        break missingId;
      }

      id = R.id.ic_passengers;
      ImageView icPassengers = ViewBindings.findChildViewById(rootView, id);
      if (icPassengers == null) {
        break missingId;
      }

      id = R.id.in_one_coupe;
      TextView inOneCoupe = ViewBindings.findChildViewById(rootView, id);
      if (inOneCoupe == null) {
        break missingId;
      }

      id = R.id.lower_seats;
      TextView lowerSeats = ViewBindings.findChildViewById(rootView, id);
      if (lowerSeats == null) {
        break missingId;
      }

      id = R.id.near;
      TextView near = ViewBindings.findChildViewById(rootView, id);
      if (near == null) {
        break missingId;
      }

      id = R.id.open_save_passengers;
      LinearLayout openSavePassengers = ViewBindings.findChildViewById(rootView, id);
      if (openSavePassengers == null) {
        break missingId;
      }

      id = R.id.passenger_choose_container;
      LinearLayout passengerChooseContainer = ViewBindings.findChildViewById(rootView, id);
      if (passengerChooseContainer == null) {
        break missingId;
      }

      id = R.id.passengers_container;
      LinearLayout passengersContainer = ViewBindings.findChildViewById(rootView, id);
      if (passengersContainer == null) {
        break missingId;
      }

      id = R.id.place_types_container;
      ConstraintLayout placeTypesContainer = ViewBindings.findChildViewById(rootView, id);
      if (placeTypesContainer == null) {
        break missingId;
      }

      id = R.id.saved_passengers;
      TextView savedPassengers = ViewBindings.findChildViewById(rootView, id);
      if (savedPassengers == null) {
        break missingId;
      }

      id = R.id.subscription_alert;
      TextView subscriptionAlert = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionAlert == null) {
        break missingId;
      }

      id = R.id.subscription_info;
      TextView subscriptionInfo = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionInfo == null) {
        break missingId;
      }

      id = R.id.upper_seats;
      TextView upperSeats = ViewBindings.findChildViewById(rootView, id);
      if (upperSeats == null) {
        break missingId;
      }

      id = R.id.wagon_types_container;
      LinearLayout wagonTypesContainer = ViewBindings.findChildViewById(rootView, id);
      if (wagonTypesContainer == null) {
        break missingId;
      }

      id = R.id.wagon_types_container_parent;
      // Last lookup. For example, if only this view were absent, id would still equal
      // R.id.wagon_types_container_parent when the block is left, and that is the name the
      // exception reports.
      HorizontalScrollView wagonTypesContainerParent = ViewBindings.findChildViewById(rootView, id);
      if (wagonTypesContainerParent == null) {
        break missingId;
      }

      // The root is cast only here, after every child check has passed.
      return new ViewPlaceSubscriptionBodyBinding((CardView) rootView, addNewPassenger,
          addNewPassengerText, choosePassengers, choosePlaceType, chooseWagonType, icAddPassenger,
          icPassengers, inOneCoupe, lowerSeats, near, openSavePassengers, passengerChooseContainer,
          passengersContainer, placeTypesContainer, savedPassengers, subscriptionAlert,
          subscriptionInfo, upperSeats, wagonTypesContainer, wagonTypesContainerParent);
    }
    // Gives the qualified form package:type/entry, for example kz.pelvevo.railway:id/near.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so callers of bind and inflate need no
    // throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
