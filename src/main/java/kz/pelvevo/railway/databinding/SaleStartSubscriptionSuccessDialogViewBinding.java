/*
 * Wraps a dialog layout whose root is a ConstraintLayout holding an icon, two text views and a
 * button. Both inflate overloads build the view tree from the layout resource and pass it to bind.
 * bind looks each child up by id and returns a binding holding them with the root, or throws
 * naming the first id it did not find.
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

public final class SaleStartSubscriptionSuccessDialogViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView alertIcon;

  @NonNull
  public final TextView alertOntent;

  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final Button proceedButton;

  private SaleStartSubscriptionSuccessDialogViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView alertIcon, @NonNull TextView alertOntent, @NonNull TextView alertTitle,
      @NonNull Button proceedButton) {
    this.rootView = rootView;
    this.alertIcon = alertIcon;
    this.alertOntent = alertOntent;
    this.alertTitle = alertTitle;
    this.proceedButton = proceedButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaleStartSubscriptionSuccessDialogViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaleStartSubscriptionSuccessDialogViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout parameters from parent without
    // adding it; attaching, when requested, happens only through the addView call that follows.
    View root = inflater.inflate(R.layout.sale_start_subscription_success_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaleStartSubscriptionSuccessDialogViewBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block and skips the constructor, so a binding is only
    // ever built with every view present.
    missingId: {
      id = R.id.alert_icon;
      ImageView alertIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertIcon == null) {
        break missingId;
      }

      id = R.id.alert_сontent;
      TextView alertOntent = ViewBindings.findChildViewById(rootView, id);
      if (alertOntent == null) {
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

      // The cast requires the inflated root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new SaleStartSubscriptionSuccessDialogViewBinding((ConstraintLayout) rootView,
          alertIcon, alertOntent, alertTitle, proceedButton);
    }
    // id still holds the failed lookup's id: if alert_icon is found but the next lookup returns
    // null, the message names that second resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
