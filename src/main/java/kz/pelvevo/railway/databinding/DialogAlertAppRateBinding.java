/*
 * Binds the R.layout.dialog_alert_app_rate layout to fields: two TextViews, an ImageView and two
 * LinearLayouts named as positive and negative buttons, all under a FrameLayout root. Every path
 * goes through bind, which must find all five children before the private constructor runs.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class DialogAlertAppRateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView alertDialogDescription;

  @NonNull
  public final TextView alertDialogTitle;

  @NonNull
  public final ImageView closeButton;

  /**
   * A LinearLayout, not a Button, so click handling is set on the container itself and a cast to
   * Button would fail.
   */
  @NonNull
  public final LinearLayout negativeButton;

  @NonNull
  public final LinearLayout positiveButton;

  private DialogAlertAppRateBinding(@NonNull FrameLayout rootView,
      @NonNull TextView alertDialogDescription, @NonNull TextView alertDialogTitle,
      @NonNull ImageView closeButton, @NonNull LinearLayout negativeButton,
      @NonNull LinearLayout positiveButton) {
    this.rootView = rootView;
    this.alertDialogDescription = alertDialogDescription;
    this.alertDialogTitle = alertDialogTitle;
    this.closeButton = closeButton;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertAppRateBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is attached to nothing; the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertAppRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; attachment happens in the next step, so bind
    // receives the inflated root rather than parent.
    View root = inflater.inflate(R.layout.dialog_alert_app_rate, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertAppRateBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.alert_dialog_description;
      TextView alertDialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (alertDialogDescription == null) {
        break missingId;
      }

      id = R.id.alert_dialog_title;
      TextView alertDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertDialogTitle == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.negative_button;
      LinearLayout negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positive_button;
      LinearLayout positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      // The FrameLayout cast fails with ClassCastException if bind receives a view whose class is
      // not FrameLayout.
      return new DialogAlertAppRateBinding((FrameLayout) rootView, alertDialogDescription,
          alertDialogTitle, closeButton, negativeButton, positiveButton);
    }
    // Reached only through a break, with id naming the first lookup that returned null; e.g. if
    // close_button is absent, the message ends in :id/close_button and the two later lookups never
    // run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
