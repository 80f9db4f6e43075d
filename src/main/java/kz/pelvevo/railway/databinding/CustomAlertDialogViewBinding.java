/*
 * Binds the custom_alert_dialog_view layout, a ConstraintLayout root with a title, content text,
 * an icon and a row holding cancel and proceed controls. bind looks up the six children in a fixed
 * order and returns the object only when all are found; both inflate methods pass their new root
 * to it.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class CustomAlertDialogViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alertContent;

  @NonNull
  public final ImageView alertIcon;

  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final LinearLayout buttonsLayout;

  /**
   * Typed as TextView while proceedButton is a Button, so the layout may use a plain text view for
   * cancel; a Button also fits, since Button extends TextView.
   */
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final Button proceedButton;

  private CustomAlertDialogViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alertContent, @NonNull ImageView alertIcon, @NonNull TextView alertTitle,
      @NonNull LinearLayout buttonsLayout, @NonNull TextView cancelButton,
      @NonNull Button proceedButton) {
    this.rootView = rootView;
    this.alertContent = alertContent;
    this.alertIcon = alertIcon;
    this.alertTitle = alertTitle;
    this.buttonsLayout = buttonsLayout;
    this.cancelButton = cancelButton;
    this.proceedButton = proceedButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAlertDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAlertDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params; the root is added to it only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_alert_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAlertDialogViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Ids mix camelCase (alertContent, alertIcon, alertTitle, proceedButton) and snake_case
    // (buttons_layout, cancel_button), and each must match the layout exactly. Example: with
    // alertIcon missing, alertContent is found, id holds R.id.alertIcon, and the four later views
    // are not searched.
    missingId: {
      id = R.id.alertContent;
      TextView alertContent = ViewBindings.findChildViewById(rootView, id);
      if (alertContent == null) {
        break missingId;
      }

      id = R.id.alertIcon;
      ImageView alertIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertIcon == null) {
        break missingId;
      }

      id = R.id.alertTitle;
      TextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.buttons_layout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.proceedButton;
      // The assignment casts to Button, so a proceedButton element of another widget type throws
      // ClassCastException rather than the missing-view error.
      Button proceedButton = ViewBindings.findChildViewById(rootView, id);
      if (proceedButton == null) {
        break missingId;
      }

      return new CustomAlertDialogViewBinding((ConstraintLayout) rootView, alertContent, alertIcon,
          alertTitle, buttonsLayout, cancelButton, proceedButton);
    }
    // The message carries the resource name of the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
