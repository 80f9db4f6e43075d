/*
 * Binds the enable-notifications card, whose CardView root holds a button, a title and a subtitle.
 * inflate creates the view, attaches it only when asked, and calls bind. bind finds the button,
 * subtitle and title by id and throws NullPointerException naming the first one that is missing.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class LayoutEnableNotificationsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button enableNotificationsButton;

  /**
   * Points at the same CardView as rootView, so changes through either field affect one view.
   */
  @NonNull
  public final CardView enableNotificationsLayout;

  @NonNull
  public final TextView enableNotificationsSubtitle;

  @NonNull
  public final TextView enableNotificationsTitle;

  private LayoutEnableNotificationsBinding(@NonNull CardView rootView,
      @NonNull Button enableNotificationsButton, @NonNull CardView enableNotificationsLayout,
      @NonNull TextView enableNotificationsSubtitle, @NonNull TextView enableNotificationsTitle) {
    this.rootView = rootView;
    this.enableNotificationsButton = enableNotificationsButton;
    this.enableNotificationsLayout = enableNotificationsLayout;
    this.enableNotificationsSubtitle = enableNotificationsSubtitle;
    this.enableNotificationsTitle = enableNotificationsTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEnableNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEnableNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_enable_notifications, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEnableNotificationsBinding bind(@NonNull View rootView) {
    int id;
    // The button is checked first, so with it and the title both missing, the exception names
    // enable_notifications_button.
    missingId: {
      id = R.id.enable_notifications_button;
      Button enableNotificationsButton = ViewBindings.findChildViewById(rootView, id);
      if (enableNotificationsButton == null) {
        break missingId;
      }

      // The root view itself is the layout card
      CardView enableNotificationsLayout = (CardView) rootView;

      id = R.id.enable_notifications_subtitle;
      TextView enableNotificationsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (enableNotificationsSubtitle == null) {
        break missingId;
      }

      id = R.id.enable_notifications_title;
      TextView enableNotificationsTitle = ViewBindings.findChildViewById(rootView, id);
      if (enableNotificationsTitle == null) {
        break missingId;
      }

      // A root that is not a CardView never gets this far: it already fails with
      // ClassCastException at the earlier cast for the layout field, right after the button
      // lookup. The layout field is taken from the root instead of looked up because the lookup
      // helper searches only the root's children.
      return new LayoutEnableNotificationsBinding((CardView) rootView, enableNotificationsButton,
          enableNotificationsLayout, enableNotificationsSubtitle, enableNotificationsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
