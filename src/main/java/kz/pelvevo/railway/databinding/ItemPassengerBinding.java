/*
 * Holds typed references to the passenger name and data texts of a passenger item rooted in a
 * CardView. bind looks up passenger_data and then passenger_name by id, and throws with the
 * resource name of the first one not found.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class ItemPassengerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView passengerData;

  @NonNull
  public final TextView passengerName;

  private ItemPassengerBinding(@NonNull CardView rootView, @NonNull TextView passengerData,
      @NonNull TextView passengerName) {
    this.rootView = rootView;
    this.passengerData = passengerData;
    this.passengerName = passengerName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPassengerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent provides layout params without attaching; addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_passenger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPassengerBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.passenger_data;
      TextView passengerData = ViewBindings.findChildViewById(rootView, id);
      if (passengerData == null) {
        break missingId;
      }

      id = R.id.passenger_name;
      TextView passengerName = ViewBindings.findChildViewById(rootView, id);
      if (passengerName == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; a root that is not a CardView makes the cast
      // throw.
      return new ItemPassengerBinding((CardView) rootView, passengerData, passengerName);
    }
    // If both views are absent, the message names passenger_data, the first id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
