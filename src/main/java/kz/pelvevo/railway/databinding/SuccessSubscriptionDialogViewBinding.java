/*
 * Wraps a dialog layout rooted in a ConstraintLayout that holds content and title text views, an
 * icon and a button. Both inflate overloads turn the layout resource into a view tree and hand it
 * to bind. bind resolves the four children by id in field order and returns the filled binding, or
 * throws naming the first id that is absent.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class SuccessSubscriptionDialogViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alertContent;

  @NonNull
  public final ImageView alertIcon;

  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final Button proceedButton;

  private SuccessSubscriptionDialogViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alertContent, @NonNull ImageView alertIcon, @NonNull TextView alertTitle,
      @NonNull Button proceedButton) {
    this.rootView = rootView;
    this.alertContent = alertContent;
    this.alertIcon = alertIcon;
    this.alertTitle = alertTitle;
    this.proceedButton = proceedButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuccessSubscriptionDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root gets no container layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuccessSubscriptionDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.success_subscription_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuccessSubscriptionDialogViewBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing the error names the
      // earliest, here alertContent.
      id = R.id.alertContent;
      TextView alertContent = ViewBindings.findChildViewById(rootView, id);
      if (alertContent == null) {
        break missingId;
      }

      id = R.id.alert_icon;
      ImageView alertIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertIcon == null) {
        break missingId;
      }

      id = R.id.alert_title;
      TextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.proceed_button;
      Button proceedButton = ViewBindings.findChildViewById(rootView, id);
      if (proceedButton == null) {
        break missingId;
      }

      // This is reached only with all four views found; the cast requires the root to be a
      // ConstraintLayout.
      return new SuccessSubscriptionDialogViewBinding((ConstraintLayout) rootView, alertContent,
          alertIcon, alertTitle, proceedButton);
    }
    // Example: alertContent and alert_icon are found but alert_title is missing, which leaves id
    // at the alert_title id; getResourceName turns it into the resource name placed in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
