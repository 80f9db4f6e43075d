/*
 * Binds the layout for one leg of a transfer journey: departure and arrival station, date and
 * time, a duration label, a rails image, and the train's name and route. Inflating calls bind on
 * the new root. Bind resolves the ten children in a fixed order and returns a binding only when
 * all are present; otherwise it throws with the resource name of the first missing id.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class ViewTransferTrainsPartBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed from the interface's
   * View to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView arrivalDate;

  @NonNull
  public final TextView arrivalStation;

  @NonNull
  public final TextView arrivalTime;

  @NonNull
  public final TextView departureDate;

  @NonNull
  public final TextView departureStation;

  @NonNull
  public final TextView departureTime;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final ImageView railsImg;

  @NonNull
  public final TextView trainName;

  @NonNull
  public final TextView trainRoute;

  private ViewTransferTrainsPartBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView arrivalDate, @NonNull TextView arrivalStation, @NonNull TextView arrivalTime,
      @NonNull TextView departureDate, @NonNull TextView departureStation,
      @NonNull TextView departureTime, @NonNull TextView durationText,
      @NonNull ImageView railsImg, @NonNull TextView trainName, @NonNull TextView trainRoute) {
    this.rootView = rootView;
    this.arrivalDate = arrivalDate;
    this.arrivalStation = arrivalStation;
    this.arrivalTime = arrivalTime;
    this.departureDate = departureDate;
    this.departureStation = departureStation;
    this.departureTime = departureTime;
    this.durationText = durationText;
    this.railsImg = railsImg;
    this.trainName = trainName;
    this.trainRoute = trainRoute;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTransferTrainsPartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTransferTrainsPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the new layout root rather than the
    // parent, which is what bind needs. Attachment, if asked for, happens next and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_transfer_trains_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTransferTrainsPartBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Checks run over the arrival fields first, then departure, duration, image and train fields.
    // With both arrivalTime and trainName absent, the block stops at arrivalTime and reports that
    // id.
    missingId: {
      TextView arrivalDate = ViewBindings.findChildViewById(rootView, R.id.arrivalDate);
      if (arrivalDate == null) {
        id = R.id.arrivalDate;
        break missingId;
      }

      TextView arrivalStation = ViewBindings.findChildViewById(rootView, R.id.arrivalStation);
      if (arrivalStation == null) {
        id = R.id.arrivalStation;
        break missingId;
      }

      TextView arrivalTime = ViewBindings.findChildViewById(rootView, R.id.arrivalTime);
      if (arrivalTime == null) {
        id = R.id.arrivalTime;
        break missingId;
      }

      TextView departureDate = ViewBindings.findChildViewById(rootView, R.id.departureDate);
      if (departureDate == null) {
        id = R.id.departureDate;
        break missingId;
      }

      TextView departureStation = ViewBindings.findChildViewById(rootView, R.id.departureStation);
      if (departureStation == null) {
        id = R.id.departureStation;
        break missingId;
      }

      TextView departureTime = ViewBindings.findChildViewById(rootView, R.id.departureTime);
      if (departureTime == null) {
        id = R.id.departureTime;
        break missingId;
      }

      TextView durationText = ViewBindings.findChildViewById(rootView, R.id.durationText);
      if (durationText == null) {
        id = R.id.durationText;
        break missingId;
      }

      // This is the only child that is not a text view. A view with this id that is not an
      // ImageView fails with a ClassCastException at this assignment rather than at the null
      // check.
      ImageView railsImg = ViewBindings.findChildViewById(rootView, R.id.railsImg);
      if (railsImg == null) {
        id = R.id.railsImg;
        break missingId;
      }

      TextView trainName = ViewBindings.findChildViewById(rootView, R.id.trainName);
      if (trainName == null) {
        id = R.id.trainName;
        break missingId;
      }

      TextView trainRoute = ViewBindings.findChildViewById(rootView, R.id.trainRoute);
      if (trainRoute == null) {
        id = R.id.trainRoute;
        break missingId;
      }

      // Requires the root itself to be a ConstraintLayout. A tree with another root type passes
      // every lookup above and then fails on this cast.
      return new ViewTransferTrainsPartBinding((ConstraintLayout) rootView, arrivalDate,
          arrivalStation, arrivalTime, departureDate, departureStation, departureTime, durationText,
          railsImg, trainName, trainRoute);
    }
    // Every failure path ends here with the id left by the last break, turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
