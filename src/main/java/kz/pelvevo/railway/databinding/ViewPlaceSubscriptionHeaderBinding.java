/*
 * Holds typed references to the five required child views of the view_place_subscription_header
 * layout, whose root is a CardView. Both inflate overloads inflate the layout without attaching
 * it, optionally add the root to the given parent, and then call bind. bind looks up the children
 * one at a time and throws a NullPointerException naming the first missing id; otherwise it
 * returns a binding whose fields all stay fixed for that view tree.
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

public final class ViewPlaceSubscriptionHeaderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView icNavigation;

  @NonNull
  public final ImageView icTrain;

  @NonNull
  public final TextView trainName;

  @NonNull
  public final TextView trainRoute;

  @NonNull
  public final TextView userRouteAndDate;

  /**
   * Private, so instances come only from bind once all five lookups have succeeded.
   */
  private ViewPlaceSubscriptionHeaderBinding(@NonNull CardView rootView,
      @NonNull ImageView icNavigation, @NonNull ImageView icTrain, @NonNull TextView trainName,
      @NonNull TextView trainRoute, @NonNull TextView userRouteAndDate) {
    this.rootView = rootView;
    this.icNavigation = icNavigation;
    this.icTrain = icTrain;
    this.trainName = trainName;
    this.trainRoute = trainRoute;
    this.userRouteAndDate = userRouteAndDate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlaceSubscriptionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlaceSubscriptionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false and the addView below attaches the root instead, so bind
    // always receives the inflated root rather than the parent. A null parent combined with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.view_place_subscription_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlaceSubscriptionHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The block is left by break at the first null lookup, with id naming that child; falling
    // through to the return means none were missing.
    missingId: {
      id = R.id.ic_navigation;
      ImageView icNavigation = ViewBindings.findChildViewById(rootView, id);
      if (icNavigation == null) {
        break missingId;
      }

      id = R.id.ic_train;
      ImageView icTrain = ViewBindings.findChildViewById(rootView, id);
      if (icTrain == null) {
        break missingId;
      }

      id = R.id.train_name;
      TextView trainName = ViewBindings.findChildViewById(rootView, id);
      if (trainName == null) {
        break missingId;
      }

      id = R.id.train_route;
      TextView trainRoute = ViewBindings.findChildViewById(rootView, id);
      if (trainRoute == null) {
        break missingId;
      }

      id = R.id.user_route_and_date;
      TextView userRouteAndDate = ViewBindings.findChildViewById(rootView, id);
      if (userRouteAndDate == null) {
        break missingId;
      }

      // The root must be a CardView. A different root type fails with ClassCastException here,
      // after the children have been checked.
      return new ViewPlaceSubscriptionHeaderBinding((CardView) rootView, icNavigation, icTrain,
          trainName, trainRoute, userRouteAndDate);
    }
    // Resolves the id to a readable name such as kz.pelvevo.railway:id/ic_train.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked exception, so a layout missing a required child fails at bind time rather than at
    // a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
