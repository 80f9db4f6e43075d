/*
 * Binds R.layout.dialog_prepaid_cancellation_info: a ConstraintLayout root, one Button and two
 * TextViews. Its prePayedOrderCancelAlert and title use the same IDs as DialogCancelOrderBinding,
 * but each bind searches only its own root.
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

public final class DialogPrepaidCancellationInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button okButton;

  @NonNull
  public final TextView prePayedOrderCancelAlert;

  @NonNull
  public final TextView title;

  /**
   * Private so instances come only from bind, which has checked each view.
   */
  private DialogPrepaidCancellationInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button okButton, @NonNull TextView prePayedOrderCancelAlert,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.prePayedOrderCancelAlert = prePayedOrderCancelAlert;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrepaidCancellationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrepaidCancellationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the ConstraintLayout root as the return value so bind can cast it.
    View root = inflater.inflate(R.layout.dialog_prepaid_cancellation_info, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrepaidCancellationInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      // The first check; if ok_button is absent neither TextView is looked up.
      id = R.id.ok_button;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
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

      // Reached only when all three lookups succeed; a non-ConstraintLayout root throws
      // ClassCastException here.
      return new DialogPrepaidCancellationInfoBinding((ConstraintLayout) rootView, okButton,
          prePayedOrderCancelAlert, title);
    }
    // getResourceName turns the failing id into package:id/entry form, e.g.
    // kz.pelvevo.railway:id/title when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
