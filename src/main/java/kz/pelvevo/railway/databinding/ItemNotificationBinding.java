/*
 * Holds typed references to the views of a notification item rooted in a CardView: texts, an
 * action button, a timer row, a status text, a container and a nested header. bind looks up the
 * ten children by id in a fixed order and wraps the header view in its own data binding. It throws
 * with the resource name of the first id not found. The header's texts are filled by setting an
 * order on that nested binding, not by this class.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class ItemNotificationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView timeSent;

  @NonNull
  public final TextView timerLabel;

  @NonNull
  public final LinearLayout timerLayout;

  @NonNull
  public final TextView timerValue;

  @NonNull
  public final TextView title;

  /** The row of a monolith notification (NotificationAdapter): its header and the ticket mark. */
  @NonNull
  public final LinearLayout container;

  /**
   * Data binding for the header part; its texts follow the order set on it.
   */
  @NonNull
  public final ItemNotificationHeaderBinding header;

  @NonNull
  public final TextView status;

  /**
   * Stores references only; each one was checked for null in bind before this is called.
   */
  private ItemNotificationBinding(@NonNull CardView rootView, @NonNull Button actionButton,
      @NonNull TextView content, @NonNull TextView timeSent, @NonNull TextView timerLabel,
      @NonNull LinearLayout timerLayout, @NonNull TextView timerValue, @NonNull TextView title,
      @NonNull LinearLayout container, @NonNull ItemNotificationHeaderBinding header, @NonNull TextView status) {
    this.container = container;
    this.header = header;
    this.status = status;
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.content = content;
    this.timeSent = timeSent;
    this.timerLabel = timerLabel;
    this.timerLayout = timerLayout;
    this.timerValue = timerValue;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so layout params come from parent; attachToParent true then
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.time_sent;
      TextView timeSent = ViewBindings.findChildViewById(rootView, id);
      if (timeSent == null) {
        break missingId;
      }

      id = R.id.timer_label;
      TextView timerLabel = ViewBindings.findChildViewById(rootView, id);
      if (timerLabel == null) {
        break missingId;
      }

      id = R.id.timer_layout;
      LinearLayout timerLayout = ViewBindings.findChildViewById(rootView, id);
      if (timerLayout == null) {
        break missingId;
      }

      id = R.id.timer_value;
      TextView timerValue = ViewBindings.findChildViewById(rootView, id);
      if (timerValue == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.header;
      // Looked up as a plain View because the header is bound separately below.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Binds the header view through the data binding library with the default component; a
      // failure there throws before status is looked up.
      ItemNotificationHeaderBinding binding_header = ItemNotificationHeaderBinding.bind(header);

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root must be a CardView or the cast throws.
      return new ItemNotificationBinding((CardView) rootView, actionButton, content, timeSent,
          timerLabel, timerLayout, timerValue, title, container, binding_header, status);
    }
    // id holds the id of the first lookup that returned null, since each assignment comes before
    // its check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
