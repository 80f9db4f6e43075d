/*
 * Binds view_order_details, a ConstraintLayout root holding arrival and departure texts with their
 * titles, a details title, a passengers title, train info text and a RecyclerView of passengers.
 * inflate creates the layout and passes its root to bind. bind looks up all eight children in a
 * fixed order and throws naming the first absent id. Nothing here sets text, an adapter or a
 * layout manager; the binding only holds view references.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class ViewOrderDetailsBinding implements ViewBinding {
  /**
   * Exposed by getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView arrivalText;

  @NonNull
  public final TextView arrivalTitleText;

  @NonNull
  public final TextView departureText;

  @NonNull
  public final TextView departureTitleText;

  @NonNull
  public final TextView detailsTitle;

  /**
   * Bound as found; no adapter or layout manager is attached to it here.
   */
  @NonNull
  public final RecyclerView passengersRecycler;

  @NonNull
  public final TextView passengersTitle;

  @NonNull
  public final TextView trainInfText;

  private ViewOrderDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView arrivalText, @NonNull TextView arrivalTitleText,
      @NonNull TextView departureText, @NonNull TextView departureTitleText,
      @NonNull TextView detailsTitle, @NonNull RecyclerView passengersRecycler,
      @NonNull TextView passengersTitle, @NonNull TextView trainInfText) {
    this.rootView = rootView;
    this.arrivalText = arrivalText;
    this.arrivalTitleText = arrivalTitleText;
    this.departureText = departureText;
    this.departureTitleText = departureTitleText;
    this.detailsTitle = detailsTitle;
    this.passengersRecycler = passengersRecycler;
    this.passengersTitle = passengersTitle;
    this.trainInfText = trainInfText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the ConstraintLayout root rather than parent, so bind receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.view_order_details, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderDetailsBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // The layout's ids are camelCase, so each field name equals its id name. For example, if
    // arrivalText and arrivalTitleText resolve but departureText does not, id is
    // R.id.departureText at the break and the remaining five are skipped.
    missingId: {
      id = R.id.arrivalText;
      TextView arrivalText = ViewBindings.findChildViewById(rootView, id);
      if (arrivalText == null) {
        break missingId;
      }

      id = R.id.arrivalTitleText;
      TextView arrivalTitleText = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTitleText == null) {
        break missingId;
      }

      id = R.id.departureText;
      TextView departureText = ViewBindings.findChildViewById(rootView, id);
      if (departureText == null) {
        break missingId;
      }

      id = R.id.departureTitleText;
      TextView departureTitleText = ViewBindings.findChildViewById(rootView, id);
      if (departureTitleText == null) {
        break missingId;
      }

      id = R.id.detailsTitle;
      TextView detailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailsTitle == null) {
        break missingId;
      }

      id = R.id.passengersRecycler;
      RecyclerView passengersRecycler = ViewBindings.findChildViewById(rootView, id);
      if (passengersRecycler == null) {
        break missingId;
      }

      id = R.id.passengersTitle;
      TextView passengersTitle = ViewBindings.findChildViewById(rootView, id);
      if (passengersTitle == null) {
        break missingId;
      }

      id = R.id.trainInfText;
      TextView trainInfText = ViewBindings.findChildViewById(rootView, id);
      if (trainInfText == null) {
        break missingId;
      }

      // Reached only with all eight views present. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ViewOrderDetailsBinding((ConstraintLayout) rootView, arrivalText, arrivalTitleText,
          departureText, departureTitleText, detailsTitle, passengersRecycler, passengersTitle,
          trainInfText);
    }
    // The message names the first missing id in "package:id/entry" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
