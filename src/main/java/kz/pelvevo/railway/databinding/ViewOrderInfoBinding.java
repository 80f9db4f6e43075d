/*
 * Binds view_order_info, a RelativeLayout root with nine required children. These are text views
 * for the bill label, order number, order price, current charge and surcharge labels and prices,
 * plus an ImageButton named copyButton and a Button for order details. inflate builds the layout
 * and calls bind, which resolves the children by id in a fixed order and throws naming the first
 * one not found. Text and click handling are not set here.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class ViewOrderInfoBinding implements ViewBinding {
  /**
   * Exposed by getRoot typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView billLabel;

  @NonNull
  public final ImageButton copyButton;

  @NonNull
  public final TextView currentChargeLabel;

  @NonNull
  public final TextView currentChargePrice;

  @NonNull
  public final Button orderDetailsButton;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView orderPrice;

  @NonNull
  public final TextView surchargeLabel;

  @NonNull
  public final TextView surchargePrice;

  private ViewOrderInfoBinding(@NonNull RelativeLayout rootView, @NonNull TextView billLabel,
      @NonNull ImageButton copyButton, @NonNull TextView currentChargeLabel,
      @NonNull TextView currentChargePrice, @NonNull Button orderDetailsButton,
      @NonNull TextView orderNumber, @NonNull TextView orderPrice, @NonNull TextView surchargeLabel,
      @NonNull TextView surchargePrice) {
    this.rootView = rootView;
    this.billLabel = billLabel;
    this.copyButton = copyButton;
    this.currentChargeLabel = currentChargeLabel;
    this.currentChargePrice = currentChargePrice;
    this.orderDetailsButton = orderDetailsButton;
    this.orderNumber = orderNumber;
    this.orderPrice = orderPrice;
    this.surchargeLabel = surchargeLabel;
    this.surchargePrice = surchargePrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the RelativeLayout root, and parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.view_order_info, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderInfoBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // findChildViewById's generic result is cast on assignment, so if the layout uses a different
    // view class for an id, a ClassCastException is thrown rather than a break. For example, if
    // copy_button is missing, id holds R.id.copy_button and the later seven ids are not checked.
    missingId: {
      id = R.id.bill_label;
      TextView billLabel = ViewBindings.findChildViewById(rootView, id);
      if (billLabel == null) {
        break missingId;
      }

      id = R.id.copy_button;
      ImageButton copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.current_charge_label;
      TextView currentChargeLabel = ViewBindings.findChildViewById(rootView, id);
      if (currentChargeLabel == null) {
        break missingId;
      }

      id = R.id.current_charge_price;
      TextView currentChargePrice = ViewBindings.findChildViewById(rootView, id);
      if (currentChargePrice == null) {
        break missingId;
      }

      id = R.id.order_details_button;
      Button orderDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsButton == null) {
        break missingId;
      }

      id = R.id.order_number;
      TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.order_price;
      TextView orderPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderPrice == null) {
        break missingId;
      }

      id = R.id.surcharge_label;
      TextView surchargeLabel = ViewBindings.findChildViewById(rootView, id);
      if (surchargeLabel == null) {
        break missingId;
      }

      id = R.id.surcharge_price;
      TextView surchargePrice = ViewBindings.findChildViewById(rootView, id);
      if (surchargePrice == null) {
        break missingId;
      }

      // Only reached after all nine lookups succeed. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ViewOrderInfoBinding((RelativeLayout) rootView, billLabel, copyButton,
          currentChargeLabel, currentChargePrice, orderDetailsButton, orderNumber, orderPrice,
          surchargeLabel, surchargePrice);
    }
    // The first missing id's full resource name is appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
