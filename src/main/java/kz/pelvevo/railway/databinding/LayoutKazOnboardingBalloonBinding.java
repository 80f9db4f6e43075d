/*
 * Binds the onboarding balloon layout, a LinearLayout root with a title and a dismiss text view.
 * inflate creates the view, adds it to a parent only on request and passes it to bind. bind finds
 * balloon_dismiss and then balloon_title by id, throwing NullPointerException that names the first
 * absent one.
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

public final class LayoutKazOnboardingBalloonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView balloonDismiss;

  @NonNull
  public final TextView balloonTitle;

  private LayoutKazOnboardingBalloonBinding(@NonNull LinearLayout rootView,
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
  public static LayoutKazOnboardingBalloonBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the returned root is not attached to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKazOnboardingBalloonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_kaz_onboarding_balloon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKazOnboardingBalloonBinding bind(@NonNull View rootView) {
    int id;
    // If both lookups fail, id holds balloon_dismiss's id at the break, because the block stops at
    // the first null.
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

      // The root cast requires a LinearLayout, or it throws ClassCastException.
      return new LayoutKazOnboardingBalloonBinding((LinearLayout) rootView, balloonDismiss,
          balloonTitle);
    }
    // Resolves the failed id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
