/*
 * Holds typed references to the four views of a notification setting item rooted in a CardView:
 * description, title, a container and a switch. bind looks up each child by id in the order
 * description, disable_all_container, switch_button, title. It builds the holder only when all
 * exist; otherwise it throws naming the first id not found.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class ItemNotificationSettingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final RelativeLayout disableAllContainer;

  @NonNull
  public final SwitchCompat switchButton;

  @NonNull
  public final TextView title;

  private ItemNotificationSettingBinding(@NonNull CardView rootView,
      @NonNull TextView description, @NonNull RelativeLayout disableAllContainer,
      @NonNull SwitchCompat switchButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.disableAllContainer = disableAllContainer;
    this.switchButton = switchButton;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params from it; the
    // later addView needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_notification_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationSettingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.disable_all_container;
      RelativeLayout disableAllContainer = ViewBindings.findChildViewById(rootView, id);
      if (disableAllContainer == null) {
        break missingId;
      }

      id = R.id.switch_button;
      // The view under switch_button must be a SwitchCompat, or the cast implied by the assignment
      // throws.
      SwitchCompat switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast to CardView fails if the item layout's root is another type.
      return new ItemNotificationSettingBinding((CardView) rootView, description,
          disableAllContainer, switchButton, title);
    }
    // For example, when only switch_button is absent the message names it, since id was set just
    // before that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
