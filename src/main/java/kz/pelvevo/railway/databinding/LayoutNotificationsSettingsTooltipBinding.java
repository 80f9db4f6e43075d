/*
 * Wraps an inflated tooltip layout whose LinearLayout root holds a dismiss TextView and a title
 * TextView, and exposes them as fields. inflate turns the layout resource into a view and passes
 * it to bind. bind looks up each child by id and builds the binding only when both are found;
 * otherwise it throws a NullPointerException naming the missing view.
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

public final class LayoutNotificationsSettingsTooltipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView balloonDismiss;

  @NonNull
  public final TextView balloonTitle;

  private LayoutNotificationsSettingsTooltipBinding(@NonNull LinearLayout rootView,
      @NonNull TextView balloonDismiss, @NonNull TextView balloonTitle) {
    this.rootView = rootView;
    this.balloonDismiss = balloonDismiss;
    this.balloonTitle = balloonTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationsSettingsTooltipBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationsSettingsTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching by hand below keeps root as the inflated view itself rather
    // than parent, which bind needs because it casts root to LinearLayout.
    View root = inflater.inflate(R.layout.layout_notifications_settings_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationsSettingsTooltipBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported
    int id;
    // Each failed lookup breaks out while id still holds the view that was not found. For example,
    // if balloon_title is absent, id is R.id.balloon_title and the exception message names that
    // resource.
    missingId: {
      id = R.id.balloon_dismiss;
      TextView balloonDismiss = ViewBindings.findChildViewById(rootView, id);
      if (balloonDismiss == null) {
        break missingId;
      }

      id = R.id.balloon_title;
      TextView balloonTitle = ViewBindings.findChildViewById(rootView, id);
      if (balloonTitle == null) {
        break missingId;
      }

      return new LayoutNotificationsSettingsTooltipBinding((LinearLayout) rootView, balloonDismiss,
          balloonTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
