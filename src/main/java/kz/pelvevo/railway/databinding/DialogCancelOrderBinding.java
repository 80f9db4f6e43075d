/*
 * Wraps R.layout.dialog_cancel_order, a ConstraintLayout root holding two buttons and two
 * TextViews, in fields that bind fills once every child is found. Callers inflate or bind, then
 * read the public fields, none of which is ever reassigned.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class DialogCancelOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelNo;

  @NonNull
  public final Button cancelYes;

  @NonNull
  public final TextView prePayedOrderCancelAlert;

  /**
   * R.id.title is the same constant the account-delete and prepaid-cancellation bindings look up;
   * bind searches only inside its own rootView, so the shared ID does not clash.
   */
  @NonNull
  public final TextView title;

  private DialogCancelOrderBinding(@NonNull ConstraintLayout rootView, @NonNull Button cancelNo,
      @NonNull Button cancelYes, @NonNull TextView prePayedOrderCancelAlert,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelNo = cancelNo;
    this.cancelYes = cancelYes;
    this.prePayedOrderCancelAlert = prePayedOrderCancelAlert;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and, if requested, attached explicitly, so bind always gets
    // the layout root itself.
    View root = inflater.inflate(R.layout.dialog_cancel_order, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelOrderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.cancel_no;
      Button cancelNo = ViewBindings.findChildViewById(rootView, id);
      if (cancelNo == null) {
        break missingId;
      }

      id = R.id.cancel_yes;
      Button cancelYes = ViewBindings.findChildViewById(rootView, id);
      if (cancelYes == null) {
        break missingId;
      }

      id = R.id.pre_payed_order_cancel_alert;
      TextView prePayedOrderCancelAlert = ViewBindings.findChildViewById(rootView, id);
      if (prePayedOrderCancelAlert == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Only reached after all four lookups return non-null; a root that is not a ConstraintLayout
      // fails the cast here.
      return new DialogCancelOrderBinding((ConstraintLayout) rootView, cancelNo, cancelYes,
          prePayedOrderCancelAlert, title);
    }
    // The message uses the resource name of the failed id, e.g. a missing cancel_yes yields
    // "Missing required view with ID: kz.pelvevo.railway:id/cancel_yes", and
    // pre_payed_order_cancel_alert and title are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
