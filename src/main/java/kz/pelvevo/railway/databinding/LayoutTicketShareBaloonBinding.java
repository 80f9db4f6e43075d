/*
 * Binds the ticket share balloon layout, whose LinearLayout root contains a dismiss TextView and a
 * title TextView. inflate builds the view detached and passes it to bind. bind returns a binding
 * once both children are found by id; otherwise it throws with the missing view's resource name.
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

public final class LayoutTicketShareBaloonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView balloonDismiss;

  @NonNull
  public final TextView balloonTitle;

  private LayoutTicketShareBaloonBinding(@NonNull LinearLayout rootView,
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
  public static LayoutTicketShareBaloonBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTicketShareBaloonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, so bind receives the
    // LinearLayout rather than parent.
    View root = inflater.inflate(R.layout.layout_ticket_share_baloon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTicketShareBaloonBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported
    int id;
    // The dismiss view is checked first, so when both views are missing the message names
    // balloon_dismiss.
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

      return new LayoutTicketShareBaloonBinding((LinearLayout) rootView, balloonDismiss,
          balloonTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
