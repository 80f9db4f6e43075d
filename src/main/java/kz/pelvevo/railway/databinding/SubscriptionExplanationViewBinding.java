/*
 * Wraps a card layout containing a button and a LinearLayout, exposing both as typed fields
 * alongside the CardView root. The inflate overloads produce the view tree from the layout
 * resource and defer to bind. bind finds the two children by id in order and throws, naming the
 * missing id, when either is absent.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class SubscriptionExplanationViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button enableNotificationsButton;

  @NonNull
  public final LinearLayout explanaitonLayout;

  private SubscriptionExplanationViewBinding(@NonNull CardView rootView,
      @NonNull Button enableNotificationsButton, @NonNull LinearLayout explanaitonLayout) {
    this.rootView = rootView;
    this.enableNotificationsButton = enableNotificationsButton;
    this.explanaitonLayout = explanaitonLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionExplanationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionExplanationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters during inflation; the view joins it
    // solely through the addView step when attachToParent is true.
    View root = inflater.inflate(R.layout.subscription_explanation_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionExplanationViewBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.enable_notifications_button;
      Button enableNotificationsButton = ViewBindings.findChildViewById(rootView, id);
      if (enableNotificationsButton == null) {
        break missingId;
      }

      // This lookup is reached only after the button lookup succeeded, so a failure here reports
      // explanaiton_layout rather than the button.
      id = R.id.explanaiton_layout;
      LinearLayout explanaitonLayout = ViewBindings.findChildViewById(rootView, id);
      if (explanaitonLayout == null) {
        break missingId;
      }

      // The CardView cast means bind rejects any root of another type with a ClassCastException.
      return new SubscriptionExplanationViewBinding((CardView) rootView, enableNotificationsButton,
          explanaitonLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
