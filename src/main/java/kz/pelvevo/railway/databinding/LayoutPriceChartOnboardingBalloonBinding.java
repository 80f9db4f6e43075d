/*
 * Binds the price chart onboarding balloon layout, a LinearLayout root with dismiss, subtitle and
 * title TextViews. Both inflate overloads create the view detached and route it through bind. bind
 * resolves the three children by id in a fixed order and builds the binding only when all are
 * present; otherwise it reports the first missing id.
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

public final class LayoutPriceChartOnboardingBalloonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView balloonDismiss;

  @NonNull
  public final TextView balloonSubtitle;

  @NonNull
  public final TextView balloonTitle;

  private LayoutPriceChartOnboardingBalloonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView balloonDismiss, @NonNull TextView balloonSubtitle,
      @NonNull TextView balloonTitle) {
    this.rootView = rootView;
    this.balloonDismiss = balloonDismiss;
    this.balloonSubtitle = balloonSubtitle;
    this.balloonTitle = balloonTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPriceChartOnboardingBalloonBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent and false mean the root comes back detached, with no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPriceChartOnboardingBalloonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root rather than parent, which bind casts to
    // LinearLayout; addView below attaches that same root.
    View root = inflater.inflate(R.layout.layout_price_chart_onboarding_balloon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPriceChartOnboardingBalloonBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported
    int id;
    // Lookups run dismiss, subtitle, title; the first one that returns null exits the block with
    // id naming it. For example, a missing subtitle reports R.id.balloon_subtitle even if the
    // title is absent too.
    missingId: {
      id = R.id.balloon_dismiss;
      TextView balloonDismiss = ViewBindings.findChildViewById(rootView, id);
      if (balloonDismiss == null) {
        break missingId;
      }

      id = R.id.balloon_subtitle;
      TextView balloonSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (balloonSubtitle == null) {
        break missingId;
      }

      id = R.id.balloon_title;
      TextView balloonTitle = ViewBindings.findChildViewById(rootView, id);
      if (balloonTitle == null) {
        break missingId;
      }

      return new LayoutPriceChartOnboardingBalloonBinding((LinearLayout) rootView, balloonDismiss,
          balloonSubtitle, balloonTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
