/*
 * Wraps the fragment_subscription_option_bottomsheet layout, rooted in a LinearLayout, holding a
 * close image button, a dragger image, a passenger-name text and two subscription entries. Both
 * subscription entries are plain TextViews. Inflation always goes through bind, which resolves the
 * five children by ID in a fixed order. It builds the binding only when all are present, so the
 * public fields are never null on a returned instance.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class FragmentSubscriptionOptionBottomsheetBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageView draggerImage;

  @NonNull
  public final TextView passengerName;

  /**
   * Typed as TextView rather than Button, so only TextView methods are available without a cast;
   * click handling works through the View API either way.
   */
  @NonNull
  public final TextView subscribeOnBookingButton;

  @NonNull
  public final TextView subscribeOnNotificationButton;

  private FragmentSubscriptionOptionBottomsheetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton closeButton, @NonNull ImageView draggerImage,
      @NonNull TextView passengerName, @NonNull TextView subscribeOnBookingButton,
      @NonNull TextView subscribeOnNotificationButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.draggerImage = draggerImage;
    this.passengerName = passengerName;
    this.subscribeOnBookingButton = subscribeOnBookingButton;
    this.subscribeOnNotificationButton = subscribeOnNotificationButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionOptionBottomsheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root carries no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionOptionBottomsheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root instead of the parent; any attaching is done
    // separately by addView.
    View root = inflater.inflate(R.layout.fragment_subscription_option_bottomsheet, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionOptionBottomsheetBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // id is assigned before each lookup so that a break leaves it naming the missing view.
      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.dragger_image;
      ImageView draggerImage = ViewBindings.findChildViewById(rootView, id);
      if (draggerImage == null) {
        break missingId;
      }

      id = R.id.passenger_name;
      TextView passengerName = ViewBindings.findChildViewById(rootView, id);
      if (passengerName == null) {
        break missingId;
      }

      id = R.id.subscribe_on_booking_button;
      TextView subscribeOnBookingButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeOnBookingButton == null) {
        break missingId;
      }

      id = R.id.subscribe_on_notification_button;
      TextView subscribeOnNotificationButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeOnNotificationButton == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException when bind is passed a root of another
      // type.
      return new FragmentSubscriptionOptionBottomsheetBinding((LinearLayout) rootView, closeButton,
          draggerImage, passengerName, subscribeOnBookingButton, subscribeOnNotificationButton);
    }
    // getResourceName yields package:type/entry, so a missing passenger_name, found after
    // close_button and dragger_image, gives a message ending in id/passenger_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
