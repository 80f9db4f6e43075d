/*
 * Gives typed references to the eleven child views of the view_booked_train_for_bottom_details
 * layout. These are the same train number, route text, car, station, date, time, duration and
 * divider views that ViewBookedTrainBinding binds, without its three Flow helpers or route button.
 * Inflation hands the root to bind, which resolves every child before the private constructor
 * runs, so no field is ever null. The root must be a CardView.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class ViewBookedTrainForBottomDetailsBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; it is the same view that bind received.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView arrivalDate;

  @NonNull
  public final TextView arrivalStation;

  @NonNull
  public final TextView arrivalTime;

  @NonNull
  public final TextView carNumberAndType;

  @NonNull
  public final TextView departureDate;

  @NonNull
  public final TextView departureStation;

  @NonNull
  public final TextView departureTime;

  @NonNull
  public final ImageView divider;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView trainNumber;

  @NonNull
  public final TextView trainRoute;

  /**
   * Reachable only from bind, which calls it after every lookup has succeeded.
   */
  private ViewBookedTrainForBottomDetailsBinding(@NonNull CardView rootView,
      @NonNull TextView arrivalDate, @NonNull TextView arrivalStation,
      @NonNull TextView arrivalTime, @NonNull TextView carNumberAndType,
      @NonNull TextView departureDate, @NonNull TextView departureStation,
      @NonNull TextView departureTime, @NonNull ImageView divider, @NonNull TextView duration,
      @NonNull TextView trainNumber, @NonNull TextView trainRoute) {
    this.rootView = rootView;
    this.arrivalDate = arrivalDate;
    this.arrivalStation = arrivalStation;
    this.arrivalTime = arrivalTime;
    this.carNumberAndType = carNumberAndType;
    this.departureDate = departureDate;
    this.departureStation = departureStation;
    this.departureTime = departureTime;
    this.divider = divider;
    this.duration = duration;
    this.trainNumber = trainNumber;
    this.trainRoute = trainRoute;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching; the returned root stays detached until the caller
   * adds it somewhere.
   */
  @NonNull
  public static ViewBookedTrainForBottomDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookedTrainForBottomDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never allowed to attach; a non-null parent only shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.view_booked_train_for_bottom_details, parent, false);
    // Attaching is done here instead, after inflation; a true flag with a null parent fails at
    // addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind runs after addView, when attaching, a missing child throws only after the root
    // was already added to parent.
    return bind(root);
  }

  @NonNull
  public static ViewBookedTrainForBottomDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Reaching the code after this block means some lookup broke out; success leaves through the
    // return at the block's end.
    missingId: {
      // Order is alphabetical, so if arrival_time and duration are both missing, only arrival_time
      // is named in the error.
      id = R.id.arrival_date;
      TextView arrivalDate = ViewBindings.findChildViewById(rootView, id);
      if (arrivalDate == null) {
        break missingId;
      }

      id = R.id.arrival_station;
      TextView arrivalStation = ViewBindings.findChildViewById(rootView, id);
      if (arrivalStation == null) {
        break missingId;
      }

      id = R.id.arrival_time;
      TextView arrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTime == null) {
        break missingId;
      }

      id = R.id.car_number_and_type;
      TextView carNumberAndType = ViewBindings.findChildViewById(rootView, id);
      if (carNumberAndType == null) {
        break missingId;
      }

      id = R.id.departure_date;
      TextView departureDate = ViewBindings.findChildViewById(rootView, id);
      if (departureDate == null) {
        break missingId;
      }

      id = R.id.departure_station;
      TextView departureStation = ViewBindings.findChildViewById(rootView, id);
      if (departureStation == null) {
        break missingId;
      }

      id = R.id.departure_time;
      TextView departureTime = ViewBindings.findChildViewById(rootView, id);
      if (departureTime == null) {
        break missingId;
      }

      id = R.id.divider;
      ImageView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.train_number;
      TextView trainNumber = ViewBindings.findChildViewById(rootView, id);
      if (trainNumber == null) {
        break missingId;
      }

      id = R.id.train_route;
      TextView trainRoute = ViewBindings.findChildViewById(rootView, id);
      if (trainRoute == null) {
        break missingId;
      }

      // ClassCastException is thrown here instead of the missing-view error when the root is not a
      // CardView.
      return new ViewBookedTrainForBottomDetailsBinding((CardView) rootView, arrivalDate,
          arrivalStation, arrivalTime, carNumberAndType, departureDate, departureStation,
          departureTime, divider, duration, trainNumber, trainRoute);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name produced just above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
