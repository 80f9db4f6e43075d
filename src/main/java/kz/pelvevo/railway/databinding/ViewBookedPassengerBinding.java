/*
 * Wraps a RelativeLayout holding four text views and a plain View named line, exposing each as a
 * field beside the root. The inflate overloads turn the layout resource into a view tree and route
 * it through bind. bind resolves the five children by id in field order and builds the binding
 * only when all are found; otherwise it throws naming the first absent id.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class ViewBookedPassengerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView documentNumber;

  @NonNull
  public final TextView insurance;

  @NonNull
  public final View line;

  @NonNull
  public final TextView passengerName;

  @NonNull
  public final TextView placeNumber;

  private ViewBookedPassengerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView documentNumber, @NonNull TextView insurance, @NonNull View line,
      @NonNull TextView passengerName, @NonNull TextView placeNumber) {
    this.rootView = rootView;
    this.documentNumber = documentNumber;
    this.insurance = insurance;
    this.line = line;
    this.passengerName = passengerName;
    this.placeNumber = placeNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBookedPassengerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is built without container layout parameters
    // and returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookedPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_booked_passenger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookedPassengerBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.document_number;
      TextView documentNumber = ViewBindings.findChildViewById(rootView, id);
      if (documentNumber == null) {
        break missingId;
      }

      id = R.id.insurance;
      TextView insurance = ViewBindings.findChildViewById(rootView, id);
      if (insurance == null) {
        break missingId;
      }

      id = R.id.line;
      // line is typed as plain View, so any view type under that id is accepted; only its absence
      // stops binding.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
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

      // All five lookups succeeded here; the root must be a RelativeLayout for this cast to pass.
      return new ViewBookedPassengerBinding((RelativeLayout) rootView, documentNumber, insurance,
          line, passengerName, placeNumber);
    }
    // Example: document_number, insurance and line are found but passenger_name is missing. id
    // then holds the passenger_name id, place_number is never searched, and the message names
    // passenger_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
