/*
 * Wraps the order_share_success_view tree: a ConstraintLayout root with an alert icon, title and
 * content text, a proceed Button and a to-main-page TextView. inflate builds the tree and passes
 * it to bind, which resolves the five children by id in a fixed order. It returns a binding only
 * when all five are present. A missing view ends the lookups at once and raises a
 * NullPointerException whose message carries that view's resource name.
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

public final class OrderShareSuccessViewBinding implements ViewBinding {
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

  @NonNull
  public final TextView toMainPage;

  private OrderShareSuccessViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alertContent, @NonNull ImageView alertIcon, @NonNull TextView alertTitle,
      @NonNull Button proceedButton, @NonNull TextView toMainPage) {
    this.rootView = rootView;
    this.alertContent = alertContent;
    this.alertIcon = alertIcon;
    this.alertTitle = alertTitle;
    this.proceedButton = proceedButton;
    this.toMainPage = toMainPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderShareSuccessViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderShareSuccessViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here; it gets the view through addView when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.order_share_success_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderShareSuccessViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run alert_content, alert_icon, alert_title, proceed_button, to_main_page. If
    // alert_icon and to_main_page were both missing, id would still be alert_icon at the first
    // break, and the message would name it.
    missingId: {
      id = R.id.alert_content;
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
      // The found view is cast to the variable's type, so a proceed_button view that is not a
      // Button fails with ClassCastException rather than the missing-view error.
      Button proceedButton = ViewBindings.findChildViewById(rootView, id);
      if (proceedButton == null) {
        break missingId;
      }

      id = R.id.to_main_page;
      TextView toMainPage = ViewBindings.findChildViewById(rootView, id);
      if (toMainPage == null) {
        break missingId;
      }

      return new OrderShareSuccessViewBinding((ConstraintLayout) rootView, alertContent, alertIcon,
          alertTitle, proceedButton, toMainPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
