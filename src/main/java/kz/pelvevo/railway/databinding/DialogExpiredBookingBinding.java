/*
 * Binds R.layout.dialog_expired_booking, a LinearLayout root with a TextView, an ImageView and a
 * Button, to public final fields. The IDs alert_content, alert_icon and proceed_button and the
 * root type match those checked by DialogNoInsuranceBinding, so any root accepted by one bind is
 * accepted by the other; the class does not tell the two layouts apart.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class DialogExpiredBookingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alertContent;

  @NonNull
  public final ImageView alertIcon;

  @NonNull
  public final Button proceedButton;

  private DialogExpiredBookingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alertContent, @NonNull ImageView alertIcon,
      @NonNull Button proceedButton) {
    this.rootView = rootView;
    this.alertContent = alertContent;
    this.alertIcon = alertIcon;
    this.proceedButton = proceedButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExpiredBookingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExpiredBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflated root is returned; attachment, if asked for, is done just
    // below.
    View root = inflater.inflate(R.layout.dialog_expired_booking, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExpiredBookingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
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

      id = R.id.proceed_button;
      Button proceedButton = ViewBindings.findChildViewById(rootView, id);
      if (proceedButton == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException for any other root type.
      return new DialogExpiredBookingBinding((LinearLayout) rootView, alertContent, alertIcon,
          proceedButton);
    }
    // id holds the constant whose lookup failed; with alert_icon absent the message ends in
    // :id/alert_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
