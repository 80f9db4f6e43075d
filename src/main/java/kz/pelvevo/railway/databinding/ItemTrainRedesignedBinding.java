/*
 * Binds one row of the item_train_redesigned layout, giving typed fields for its buttons, divider,
 * wagon type container and many text views. inflate creates the row and passes it to bind, which
 * resolves seventeen children by id in a fixed order. The first missing child stops the lookups,
 * and bind throws a NullPointerException naming that id. Only when all are found does the private
 * constructor build the binding, and its final fields keep it tied to that one row.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

/**
 * Views of R.layout.item_train_redesigned: one train of the current train list.
 */
public final class ItemTrainRedesignedBinding implements ViewBinding {
  /**
   * Root of the row, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton route;

  @NonNull
  public final Button selectButton;

  /**
   * Declared as a plain View, so any view type under this id satisfies the lookup.
   */
  @NonNull
  public final View divider2;

  @NonNull
  public final TextView trainRate;

  /**
   * A LinearLayout child rather than a text view; the id must point at a LinearLayout, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout wagonTypeLayout;

  @NonNull
  public final TextView subscriptionTitle;

  @NonNull
  public final TextView trainRoute;

  @NonNull
  public final TextView stationTo;

  @NonNull
  public final TextView stationFrom;

  @NonNull
  public final TextView womanWagonLabel;

  @NonNull
  public final TextView eTicketLabel;

  @NonNull
  public final TextView departureDate;

  @NonNull
  public final TextView departureTime;

  @NonNull
  public final TextView arrivalDate;

  @NonNull
  public final TextView arrivalTime;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView trainName;

  /**
   * Parameter order matches the argument order in bind. Since most parameters are TextView,
   * swapping two of them there would compile and silently bind views to the wrong fields.
   */
  private ItemTrainRedesignedBinding(@NonNull LinearLayout rootView, @NonNull ImageButton route, @NonNull Button selectButton, @NonNull View divider2, @NonNull TextView trainRate, @NonNull LinearLayout wagonTypeLayout, @NonNull TextView subscriptionTitle, @NonNull TextView trainRoute, @NonNull TextView stationTo, @NonNull TextView stationFrom, @NonNull TextView womanWagonLabel, @NonNull TextView eTicketLabel, @NonNull TextView departureDate, @NonNull TextView departureTime, @NonNull TextView arrivalDate, @NonNull TextView arrivalTime, @NonNull TextView duration, @NonNull TextView trainName) {
    this.rootView = rootView;
    this.route = route;
    this.selectButton = selectButton;
    this.divider2 = divider2;
    this.trainRate = trainRate;
    this.wagonTypeLayout = wagonTypeLayout;
    this.subscriptionTitle = subscriptionTitle;
    this.trainRoute = trainRoute;
    this.stationTo = stationTo;
    this.stationFrom = stationFrom;
    this.womanWagonLabel = womanWagonLabel;
    this.eTicketLabel = eTicketLabel;
    this.departureDate = departureDate;
    this.departureTime = departureTime;
    this.arrivalDate = arrivalDate;
    this.arrivalTime = arrivalTime;
    this.duration = duration;
    this.trainName = trainName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument inflate exists, so a caller without a container passes null and false.
   */
  @NonNull
  public static ItemTrainRedesignedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_train_redesigned, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainRedesignedBinding bind(@NonNull View rootView) {
    // Always holds the id of the latest lookup, which is what the error path reports.
    int id;
    missingId: {
      // Lookups run in declaration order, so when several ids are absent only the earliest one is
      // reported.
      id = R.id.route;
      ImageButton route = ViewBindings.findChildViewById(rootView, id);
      if (route == null) {
        break missingId;
      }
      id = R.id.selectButton;
      Button selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }
      id = R.id.divider2;
      // Unlike the other lookups, this accepts any View, so it can only fail on absence, never on
      // type.
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }
      id = R.id.trainRate;
      TextView trainRate = ViewBindings.findChildViewById(rootView, id);
      if (trainRate == null) {
        break missingId;
      }
      id = R.id.wagonTypeLayout;
      LinearLayout wagonTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (wagonTypeLayout == null) {
        break missingId;
      }
      id = R.id.subscriptionTitle;
      TextView subscriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTitle == null) {
        break missingId;
      }
      id = R.id.trainRoute;
      TextView trainRoute = ViewBindings.findChildViewById(rootView, id);
      if (trainRoute == null) {
        break missingId;
      }
      id = R.id.stationTo;
      TextView stationTo = ViewBindings.findChildViewById(rootView, id);
      if (stationTo == null) {
        break missingId;
      }
      id = R.id.stationFrom;
      TextView stationFrom = ViewBindings.findChildViewById(rootView, id);
      if (stationFrom == null) {
        break missingId;
      }
      id = R.id.womanWagonLabel;
      TextView womanWagonLabel = ViewBindings.findChildViewById(rootView, id);
      if (womanWagonLabel == null) {
        break missingId;
      }
      id = R.id.eTicketLabel;
      TextView eTicketLabel = ViewBindings.findChildViewById(rootView, id);
      if (eTicketLabel == null) {
        break missingId;
      }
      id = R.id.departureDate;
      TextView departureDate = ViewBindings.findChildViewById(rootView, id);
      if (departureDate == null) {
        break missingId;
      }
      id = R.id.departureTime;
      TextView departureTime = ViewBindings.findChildViewById(rootView, id);
      if (departureTime == null) {
        break missingId;
      }
      id = R.id.arrivalDate;
      TextView arrivalDate = ViewBindings.findChildViewById(rootView, id);
      if (arrivalDate == null) {
        break missingId;
      }
      id = R.id.arrivalTime;
      TextView arrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTime == null) {
        break missingId;
      }
      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }
      id = R.id.trainName;
      TextView trainName = ViewBindings.findChildViewById(rootView, id);
      if (trainName == null) {
        break missingId;
      }
      // Seventeen found children plus the root, which is cast to LinearLayout and throws
      // ClassCastException for any other root type.
      return new ItemTrainRedesignedBinding((LinearLayout) rootView, route, selectButton, divider2, trainRate, wagonTypeLayout, subscriptionTitle, trainRoute, stationTo, stationFrom, womanWagonLabel, eTicketLabel, departureDate, departureTime, arrivalDate, arrivalTime, duration, trainName);
    }
    // Reached only via break. For example, if every view up to eTicketLabel is found and
    // departureDate is missing, the message names departureDate and the last five ids are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
