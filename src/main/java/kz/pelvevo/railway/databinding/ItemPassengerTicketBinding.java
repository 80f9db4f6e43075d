/*
 * Binds the item_passenger_ticket row: a LinearLayout root with four text views for the name,
 * ticket number, place and refund date. inflate creates the row, and bind resolves the four
 * children by id in that order, building the binding only when all are found. When one is missing,
 * bind throws a NullPointerException naming the first missing id, so later ids are not checked.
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

/** View binding of R.layout.item_passenger_ticket. */
public final class ItemPassengerTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView numberTicket;

  @NonNull
  public final TextView placeText;

  @NonNull
  public final TextView refundedDateText;

  /**
   * Private, so a binding only exists with all four children already resolved.
   */
  private ItemPassengerTicketBinding(@NonNull LinearLayout rootView, @NonNull TextView name, @NonNull TextView numberTicket, @NonNull TextView placeText, @NonNull TextView refundedDateText) {
    this.rootView = rootView;
    this.name = name;
    this.numberTicket = numberTicket;
    this.placeText = placeText;
    this.refundedDateText = refundedDateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPassengerTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the row is inflated without container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPassengerTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is forced off during inflation and done by hand below; passing attachToParent true
    // with a null parent fails in addView.
    View root = inflater.inflate(R.layout.item_passenger_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPassengerTicketBinding bind(@NonNull View rootView) {
    // Remembers the id of the current lookup for the error message.
    int id;
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.numberTicket;
      TextView numberTicket = ViewBindings.findChildViewById(rootView, id);
      if (numberTicket == null) {
        break missingId;
      }

      id = R.id.placeText;
      TextView placeText = ViewBindings.findChildViewById(rootView, id);
      if (placeText == null) {
        break missingId;
      }

      id = R.id.refundedDateText;
      TextView refundedDateText = ViewBindings.findChildViewById(rootView, id);
      if (refundedDateText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemPassengerTicketBinding((LinearLayout) rootView, name, numberTicket, placeText, refundedDateText);
    }
    // getResourceName turns the int id into its full resource name. For example, when only
    // refundedDateText is absent, the message carries that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
