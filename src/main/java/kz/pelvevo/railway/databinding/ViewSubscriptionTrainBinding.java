/*
 * Binds a RelativeLayout row holding a removeButton ImageView and a trainName TextView. Each
 * inflate overload inflates the row, optionally attaches it, and passes it to bind. bind looks the
 * two children up in that order and throws a NullPointerException naming the first one missing.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class ViewSubscriptionTrainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView removeButton;

  @NonNull
  public final TextView trainName;

  private ViewSubscriptionTrainBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView removeButton, @NonNull TextView trainName) {
    this.rootView = rootView;
    this.removeButton = removeButton;
    this.trainName = trainName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubscriptionTrainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubscriptionTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs layout params only; attachment is left to the check below, which needs a
    // non-null parent when true.
    View root = inflater.inflate(R.layout.view_subscription_train, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSubscriptionTrainBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.remove_button;
      ImageView removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      id = R.id.train_name;
      // Scoped to rootView, so the same train_name ID in other layouts is not picked up.
      TextView trainName = ViewBindings.findChildViewById(rootView, id);
      if (trainName == null) {
        break missingId;
      }

      // Both children were found; the root must be a RelativeLayout or the cast throws
      // ClassCastException.
      return new ViewSubscriptionTrainBinding((RelativeLayout) rootView, removeButton, trainName);
    }
    // If remove_button is missing, train_name is never looked up and the message names
    // remove_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
