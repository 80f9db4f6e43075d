/*
 * Binds twelve child views of the payment bill details bottom sheet under a LinearLayout root: an
 * ImageButton, an ImageView, a RelativeLayout, a nested LinearLayout, a Button and seven
 * TextViews. inflate creates R.layout.fragment_payment_bill_details_bottomsheet and hands its root
 * to bind. bind resolves each child by id in alphabetical field order. It throws
 * NullPointerException naming the first id it cannot find, so a returned binding has every field
 * set. No field here aliases the root.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class FragmentPaymentBillDetailsBottomsheetBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot(), which returns the LinearLayout type rather than a
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageView draggerImage;

  @NonNull
  public final RelativeLayout gpayBottomButton;

  /**
   * A LinearLayout found by id inside the root, separate from rootView. Its title and subtitle
   * TextViews are bound on their own fields rather than reached through it.
   */
  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView infoLayoutSubtitle;

  @NonNull
  public final TextView infoLayoutTitle;

  @NonNull
  public final TextView leftSurcharge;

  @NonNull
  public final Button payButton;

  @NonNull
  public final TextView placeholder;

  @NonNull
  public final TextView surchargeAmount;

  @NonNull
  public final TextView toPayNow;

  @NonNull
  public final TextView toPayNowAmount;

  private FragmentPaymentBillDetailsBottomsheetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton closeButton, @NonNull ImageView draggerImage,
      @NonNull RelativeLayout gpayBottomButton, @NonNull LinearLayout infoLayout,
      @NonNull TextView infoLayoutSubtitle, @NonNull TextView infoLayoutTitle,
      @NonNull TextView leftSurcharge, @NonNull Button payButton, @NonNull TextView placeholder,
      @NonNull TextView surchargeAmount, @NonNull TextView toPayNow,
      @NonNull TextView toPayNowAmount) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.draggerImage = draggerImage;
    this.gpayBottomButton = gpayBottomButton;
    this.infoLayout = infoLayout;
    this.infoLayoutSubtitle = infoLayoutSubtitle;
    this.infoLayoutTitle = infoLayoutTitle;
    this.leftSurcharge = leftSurcharge;
    this.payButton = payButton;
    this.placeholder = placeholder;
    this.surchargeAmount = surchargeAmount;
    this.toPayNow = toPayNow;
    this.toPayNowAmount = toPayNowAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentBillDetailsBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root stays detached and the caller must attach getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentBillDetailsBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can make layout params for it, while attaching is left to
    // the addView below. That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_payment_bill_details_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentBillDetailsBottomsheetBinding bind(@NonNull View rootView) {
    // On the first missing view, control leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.close_button;
      // findChildViewById is generic, so the cast to ImageButton happens at this assignment. A
      // view with this id but another class throws ClassCastException here, not the missing-id
      // error.
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.dragger_image;
      ImageView draggerImage = ViewBindings.findChildViewById(rootView, id);
      if (draggerImage == null) {
        break missingId;
      }

      id = R.id.gpay_bottom_button;
      // The field is typed as RelativeLayout, so the view with this id must be one; a Button or
      // other class fails at this assignment.
      RelativeLayout gpayBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (gpayBottomButton == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.info_layout_subtitle;
      TextView infoLayoutSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (infoLayoutSubtitle == null) {
        break missingId;
      }

      id = R.id.info_layout_title;
      TextView infoLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoLayoutTitle == null) {
        break missingId;
      }

      id = R.id.left_surcharge;
      TextView leftSurcharge = ViewBindings.findChildViewById(rootView, id);
      if (leftSurcharge == null) {
        break missingId;
      }

      id = R.id.pay_button;
      Button payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.placeholder;
      TextView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.surcharge_amount;
      TextView surchargeAmount = ViewBindings.findChildViewById(rootView, id);
      if (surchargeAmount == null) {
        break missingId;
      }

      id = R.id.to_pay_now;
      TextView toPayNow = ViewBindings.findChildViewById(rootView, id);
      if (toPayNow == null) {
        break missingId;
      }

      id = R.id.to_pay_now_amount;
      TextView toPayNowAmount = ViewBindings.findChildViewById(rootView, id);
      if (toPayNowAmount == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the field order. Seven
      // of them are TextViews, so swapping two would compile but bind the wrong views.
      return new FragmentPaymentBillDetailsBottomsheetBinding((LinearLayout) rootView, closeButton,
          draggerImage, gpayBottomButton, infoLayout, infoLayoutSubtitle, infoLayoutTitle,
          leftSurcharge, payButton, placeholder, surchargeAmount, toPayNow, toPayNowAmount);
    }
    // Reached only through break missingId, with id holding the failed lookup. For example, if the
    // first eleven lookups succeed and to_pay_now_amount is not found, the message names
    // to_pay_now_amount.
    String missingId = rootView.getResources().getResourceName(id);
    // concat builds the message from the fixed prefix and the resource name, and the exception
    // stops the binding from being returned with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
