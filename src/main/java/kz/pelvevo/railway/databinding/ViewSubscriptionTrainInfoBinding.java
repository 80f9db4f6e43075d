/*
 * Binds a card layout with two TextViews, trainNameAndDirection and trainSchedule, and exposes the
 * CardView root through getRoot. The call path is always inflate, then optional addView, then
 * bind. bind resolves the two children in that order and either returns a binding with both fields
 * non-null or throws NullPointerException naming the missing ID.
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

public final class ViewSubscriptionTrainInfoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView trainNameAndDirection;

  @NonNull
  public final TextView trainSchedule;

  private ViewSubscriptionTrainInfoBinding(@NonNull CardView rootView,
      @NonNull TextView trainNameAndDirection, @NonNull TextView trainSchedule) {
    this.rootView = rootView;
    this.trainNameAndDirection = trainNameAndDirection;
    this.trainSchedule = trainSchedule;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubscriptionTrainInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent and no attaching; the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubscriptionTrainInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false keeps layout params suited to it, while the addView
    // below performs the attachment. That addView requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.view_subscription_train_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSubscriptionTrainInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.train_name_and_direction;
      TextView trainNameAndDirection = ViewBindings.findChildViewById(rootView, id);
      if (trainNameAndDirection == null) {
        break missingId;
      }

      id = R.id.train_schedule;
      // Only runs once train_name_and_direction was found; otherwise the block was already left.
      TextView trainSchedule = ViewBindings.findChildViewById(rootView, id);
      if (trainSchedule == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a CardView; any other type throws
      // ClassCastException.
      return new ViewSubscriptionTrainInfoBinding((CardView) rootView, trainNameAndDirection,
          trainSchedule);
    }
    // id is R.id.train_name_and_direction when the first lookup failed and R.id.train_schedule
    // when only the second did.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
