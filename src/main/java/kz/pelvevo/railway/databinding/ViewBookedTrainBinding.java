/*
 * Gives typed references to every child view of the view_booked_train layout, so booked-train
 * details such as stations, dates, times, car, duration and route can be set without repeated
 * lookups. Either inflate overload builds the view tree and passes its root to bind. bind resolves
 * all fifteen children and only then calls the private constructor. An instance therefore exists
 * only when every child was found and the root is a CardView. All fields are final and set once,
 * so one binding stays tied to one view tree.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class ViewBookedTrainBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot, which returns it typed as CardView.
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

  /**
   * A ConstraintLayout Flow helper; it positions the views it references and draws no content of
   * its own.
   */
  @NonNull
  public final Flow dateAndDurationFlow;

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
  public final ImageButton route;

  @NonNull
  public final Flow stationsFlow;

  @NonNull
  public final Flow timeFlow;

  @NonNull
  public final TextView trainNumber;

  @NonNull
  public final TextView trainRoute;

  /**
   * Private, so bind is the only way to build an instance, and bind passes only views it has
   * checked are non-null.
   */
  private ViewBookedTrainBinding(@NonNull CardView rootView, @NonNull TextView arrivalDate,
      @NonNull TextView arrivalStation, @NonNull TextView arrivalTime,
      @NonNull TextView carNumberAndType, @NonNull Flow dateAndDurationFlow,
      @NonNull TextView departureDate, @NonNull TextView departureStation,
      @NonNull TextView departureTime, @NonNull ImageView divider, @NonNull TextView duration,
      @NonNull ImageButton route, @NonNull Flow stationsFlow, @NonNull Flow timeFlow,
      @NonNull TextView trainNumber, @NonNull TextView trainRoute) {
    this.rootView = rootView;
    this.arrivalDate = arrivalDate;
    this.arrivalStation = arrivalStation;
    this.arrivalTime = arrivalTime;
    this.carNumberAndType = carNumberAndType;
    this.dateAndDurationFlow = dateAndDurationFlow;
    this.departureDate = departureDate;
    this.departureStation = departureStation;
    this.departureTime = departureTime;
    this.divider = divider;
    this.duration = duration;
    this.route = route;
    this.stationsFlow = stationsFlow;
    this.timeFlow = timeFlow;
    this.trainNumber = trainNumber;
    this.trainRoute = trainRoute;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container-specific layout params are applied and the root is
   * attached nowhere; the caller must add getRoot to a hierarchy.
   */
  @NonNull
  public static ViewBookedTrainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookedTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; parent is still passed so the inflater can create layout
    // params suited to it, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.view_booked_train, parent, false);
    // If attachToParent is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookedTrainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The block always ends in a return when every lookup succeeds; only a break reaches the throw
    // below, with id left at the id that failed.
    missingId: {
      // Ids are checked in alphabetical order of field name, so when several children are missing
      // the first in that order is reported; with divider and route both absent, the message names
      // divider.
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

      id = R.id.date_and_duration_flow;
      Flow dateAndDurationFlow = ViewBindings.findChildViewById(rootView, id);
      if (dateAndDurationFlow == null) {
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

      id = R.id.route;
      ImageButton route = ViewBindings.findChildViewById(rootView, id);
      if (route == null) {
        break missingId;
      }

      id = R.id.stations_flow;
      Flow stationsFlow = ViewBindings.findChildViewById(rootView, id);
      if (stationsFlow == null) {
        break missingId;
      }

      id = R.id.time_flow;
      Flow timeFlow = ViewBindings.findChildViewById(rootView, id);
      if (timeFlow == null) {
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

      // The cast requires the layout root to be a CardView; any other root type fails here with
      // ClassCastException.
      return new ViewBookedTrainBinding((CardView) rootView, arrivalDate, arrivalStation,
          arrivalTime, carNumberAndType, dateAndDurationFlow, departureDate, departureStation,
          departureTime, divider, duration, route, stationsFlow, timeFlow, trainNumber, trainRoute);
    }
    // Turns the numeric id into its full resource name, of the form package:type/entry, for a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
