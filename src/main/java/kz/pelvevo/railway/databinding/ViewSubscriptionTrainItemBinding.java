/*
 * Binds a card layout for a train entry and exposes sixteen descendants as final fields: text
 * views for dates, times, stations, duration, name, rate and route, plus layouts, a
 * ConstraintLayout and an ImageView. The inflate overloads inflate the layout, optionally attach
 * it, and pass the root to bind. bind looks the sixteen views up in a fixed order, which is the
 * alphabetical order of the field names. It stops at the first null and throws
 * NullPointerException naming that ID. A binding is built only when all sixteen exist, so every
 * field of a returned instance is non-null.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class ViewSubscriptionTrainItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout abTestContainer;

  @NonNull
  public final TextView arrivalDate;

  @NonNull
  public final TextView arrivalTime;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView departureDate;

  @NonNull
  public final TextView departureTime;

  @NonNull
  public final TextView duration;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final LinearLayout ratesContainer;

  @NonNull
  public final TextView stationFrom;

  @NonNull
  public final TextView stationTo;

  @NonNull
  public final LinearLayout trainData;

  @NonNull
  public final TextView trainName;

  @NonNull
  public final TextView trainRate;

  @NonNull
  public final TextView trainRoute;

  /**
   * Argument order matches the lookup order in bind and the field declaration order, so adding a
   * view means changing all three in step.
   */
  private ViewSubscriptionTrainItemBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout abTestContainer, @NonNull TextView arrivalDate,
      @NonNull TextView arrivalTime, @NonNull ImageView checkbox, @NonNull LinearLayout container,
      @NonNull TextView departureDate, @NonNull TextView departureTime, @NonNull TextView duration,
      @NonNull RelativeLayout mainLayout, @NonNull LinearLayout ratesContainer,
      @NonNull TextView stationFrom, @NonNull TextView stationTo, @NonNull LinearLayout trainData,
      @NonNull TextView trainName, @NonNull TextView trainRate, @NonNull TextView trainRoute) {
    this.rootView = rootView;
    this.abTestContainer = abTestContainer;
    this.arrivalDate = arrivalDate;
    this.arrivalTime = arrivalTime;
    this.checkbox = checkbox;
    this.container = container;
    this.departureDate = departureDate;
    this.departureTime = departureTime;
    this.duration = duration;
    this.mainLayout = mainLayout;
    this.ratesContainer = ratesContainer;
    this.stationFrom = stationFrom;
    this.stationTo = stationTo;
    this.trainData = trainData;
    this.trainName = trainName;
    this.trainRate = trainRate;
    this.trainRoute = trainRoute;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubscriptionTrainItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root that the caller must add to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubscriptionTrainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // waits for the check below, where a null parent with attachToParent true would fail at
    // addView.
    View root = inflater.inflate(R.layout.view_subscription_train_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSubscriptionTrainItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ab_test_container;
      // The lookup searches views under rootView, not the root itself. Its result type comes from
      // the variable, so a view with this ID of another class throws ClassCastException here
      // instead of being reported as missing.
      ConstraintLayout abTestContainer = ViewBindings.findChildViewById(rootView, id);
      if (abTestContainer == null) {
        break missingId;
      }

      id = R.id.arrival_date;
      TextView arrivalDate = ViewBindings.findChildViewById(rootView, id);
      if (arrivalDate == null) {
        break missingId;
      }

      id = R.id.arrival_time;
      TextView arrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTime == null) {
        break missingId;
      }

      id = R.id.checkbox;
      // Typed as ImageView, so a layout giving checkbox another widget class would fail at this
      // assignment rather than through the missing-view path.
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.departure_date;
      TextView departureDate = ViewBindings.findChildViewById(rootView, id);
      if (departureDate == null) {
        break missingId;
      }

      id = R.id.departure_time;
      TextView departureTime = ViewBindings.findChildViewById(rootView, id);
      if (departureTime == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.main_layout;
      // Lookups are independent of one another: a nested view such as this is found anywhere under
      // rootView, not only among the direct children.
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.rates_container;
      LinearLayout ratesContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratesContainer == null) {
        break missingId;
      }

      id = R.id.station_from;
      TextView stationFrom = ViewBindings.findChildViewById(rootView, id);
      if (stationFrom == null) {
        break missingId;
      }

      id = R.id.station_to;
      TextView stationTo = ViewBindings.findChildViewById(rootView, id);
      if (stationTo == null) {
        break missingId;
      }

      id = R.id.train_data;
      LinearLayout trainData = ViewBindings.findChildViewById(rootView, id);
      if (trainData == null) {
        break missingId;
      }

      id = R.id.train_name;
      // Scoped to this card's subtree, so the same train_name ID used in other layouts does not
      // collide here.
      TextView trainName = ViewBindings.findChildViewById(rootView, id);
      if (trainName == null) {
        break missingId;
      }

      id = R.id.train_rate;
      TextView trainRate = ViewBindings.findChildViewById(rootView, id);
      if (trainRate == null) {
        break missingId;
      }

      id = R.id.train_route;
      TextView trainRoute = ViewBindings.findChildViewById(rootView, id);
      if (trainRoute == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null. The cast then requires the layout
      // root to be a CardView, or it throws ClassCastException.
      return new ViewSubscriptionTrainItemBinding((CardView) rootView, abTestContainer, arrivalDate,
          arrivalTime, checkbox, container, departureDate, departureTime, duration, mainLayout,
          ratesContainer, stationFrom, stationTo, trainData, trainName, trainRate, trainRoute);
    }
    // The first failure decides the message. For example, if duration and train_route are both
    // absent, the block is left at duration, so R.id.duration is resolved to its resource name and
    // reported while train_route goes unmentioned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
