/*
 * Wraps the layout_waitlist_onboarding_balloon tree, a LinearLayout root with three TextViews for
 * the balloon's title, subtitle and dismiss control. inflate builds the tree and passes it to
 * bind. bind looks up each child by id in a fixed order and returns a binding holding all of them.
 * If one is not found, it throws a NullPointerException naming the first id it could not find.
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

public final class LayoutWaitlistOnboardingBalloonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView balloonDismiss;

  @NonNull
  public final TextView balloonSubtitle;

  @NonNull
  public final TextView balloonTitle;

  private LayoutWaitlistOnboardingBalloonBinding(@NonNull LinearLayout rootView,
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
  public static LayoutWaitlistOnboardingBalloonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWaitlistOnboardingBalloonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view by hand afterwards, so parent only supplies
    // layout params here; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_waitlist_onboarding_balloon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWaitlistOnboardingBalloonBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id;
    // only a full pass reaches the return.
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

      return new LayoutWaitlistOnboardingBalloonBinding((LinearLayout) rootView, balloonDismiss,
          balloonSubtitle, balloonTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
