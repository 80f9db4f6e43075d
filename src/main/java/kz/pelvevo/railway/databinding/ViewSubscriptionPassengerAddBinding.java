/*
 * Binds a LinearLayout-rooted view with two LinearLayout children, addNewPassenger and
 * chooseExistingPassenger, and an errorAlert TextView. The two inflate overloads differ only in
 * parent handling and both finish in bind. bind performs the three ID lookups in a fixed order and
 * either returns a binding with all fields set or throws. No state is shared between instances;
 * each binding only holds references into the view tree it was built from.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class ViewSubscriptionPassengerAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addNewPassenger;

  @NonNull
  public final LinearLayout chooseExistingPassenger;

  @NonNull
  public final TextView errorAlert;

  private ViewSubscriptionPassengerAddBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addNewPassenger, @NonNull LinearLayout chooseExistingPassenger,
      @NonNull TextView errorAlert) {
    this.rootView = rootView;
    this.addNewPassenger = addNewPassenger;
    this.chooseExistingPassenger = chooseExistingPassenger;
    this.errorAlert = errorAlert;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubscriptionPassengerAddBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubscriptionPassengerAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_subscription_passenger_add, parent, false);
    // The view is added only after bind has a complete tree to search, so attachToParent true
    // requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSubscriptionPassengerAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.add_new_passenger;
      // The lookup searches views under rootView, so the root's own ID is never matched here.
      LinearLayout addNewPassenger = ViewBindings.findChildViewById(rootView, id);
      if (addNewPassenger == null) {
        break missingId;
      }

      id = R.id.choose_existing_passenger;
      LinearLayout chooseExistingPassenger = ViewBindings.findChildViewById(rootView, id);
      if (chooseExistingPassenger == null) {
        break missingId;
      }

      id = R.id.error_alert;
      TextView errorAlert = ViewBindings.findChildViewById(rootView, id);
      if (errorAlert == null) {
        break missingId;
      }

      // The three lookups succeeded; the cast requires the layout root to be a LinearLayout, or it
      // throws ClassCastException.
      return new ViewSubscriptionPassengerAddBinding((LinearLayout) rootView, addNewPassenger,
          chooseExistingPassenger, errorAlert);
    }
    // Example: if add_new_passenger is present but choose_existing_passenger is not, id holds
    // R.id.choose_existing_passenger and the message reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
