/*
 * Binds the view_passenger_ticket_header layout, whose root is a ConstraintLayout, to six required
 * children found by id. inflate builds the tree and passes the root to bind. bind checks each id
 * in turn, throws on the first one missing, and otherwise builds the instance through the private
 * constructor. Fields are final, so one binding stays tied to one inflated tree.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class ViewPassengerTicketHeaderBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout because bind casts the supplied root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView badge;

  /**
   * Found among the root's descendants, so it is a different object from rootView even though both
   * are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout bookingHeader;

  @NonNull
  public final TextView message;

  @NonNull
  public final LinearLayout passengerTicketsView;

  @NonNull
  public final TextView timerTxt;

  @NonNull
  public final TextView title;

  private ViewPassengerTicketHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView badge, @NonNull ConstraintLayout bookingHeader, @NonNull TextView message,
      @NonNull LinearLayout passengerTicketsView, @NonNull TextView timerTxt,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.badge = badge;
    this.bookingHeader = bookingHeader;
    this.message = message;
    this.passengerTicketsView = passengerTicketsView;
    this.timerTxt = timerTxt;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPassengerTicketHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPassengerTicketHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false in this call so the layout's own root comes back for bind. The parent
    // only contributes layout params.
    View root = inflater.inflate(R.layout.view_passenger_ticket_header, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPassengerTicketHeaderBinding bind(@NonNull View rootView) {
    // The block is left with the id of the first missing view.
    int id;
    // For example, with message and title both absent, the exception reports message, since badge,
    // bookingHeader and message are checked in that order.
    missingId: {
      id = R.id.badge;
      TextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.bookingHeader;
      ConstraintLayout bookingHeader = ViewBindings.findChildViewById(rootView, id);
      if (bookingHeader == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.passengerTicketsView;
      LinearLayout passengerTicketsView = ViewBindings.findChildViewById(rootView, id);
      if (passengerTicketsView == null) {
        break missingId;
      }

      id = R.id.timerTxt;
      TextView timerTxt = ViewBindings.findChildViewById(rootView, id);
      if (timerTxt == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the root is not a ConstraintLayout.
      return new ViewPassengerTicketHeaderBinding((ConstraintLayout) rootView, badge, bookingHeader,
          message, passengerTicketsView, timerTxt, title);
    }
    // The id is turned into its package:id/name form so the NullPointerException says which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
