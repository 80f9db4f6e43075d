/*
 * Binds the eight required views of the fragment_exchange_status_details_bottom_sheet layout,
 * whose root is a LinearLayout, to final typed fields. inflate creates the tree and forwards its
 * root to bind, and bind may also be called on a tree built elsewhere. bind resolves each id in a
 * fixed order and stops at the first that is absent, throwing a NullPointerException that names
 * it. Otherwise it passes every reference to the private constructor, and the resulting object
 * keeps only those references.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class FragmentExchangeStatusDetailsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirmExchangeButton;

  @NonNull
  public final TextView exchangeDiffRefundLabel;

  @NonNull
  public final TextView exchangeRefundSum;

  @NonNull
  public final TextView forSurcharge;

  /**
   * A RelativeLayout here, while the id info_layout is bound as a LinearLayout in the status
   * screen's binding. Each binding casts to the class its own layout declares.
   */
  @NonNull
  public final RelativeLayout infoLayout;

  /**
   * Shares its id with the checkbox in the status screen's binding. Ids are resolved only under
   * this binding's root, so the two do not collide.
   */
  @NonNull
  public final CheckBox publicOfferCheckbox;

  @NonNull
  public final TextView publicOfferLink;

  @NonNull
  public final TextView totalExchangePrice;

  private FragmentExchangeStatusDetailsBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull Button confirmExchangeButton, @NonNull TextView exchangeDiffRefundLabel,
      @NonNull TextView exchangeRefundSum, @NonNull TextView forSurcharge,
      @NonNull RelativeLayout infoLayout, @NonNull CheckBox publicOfferCheckbox,
      @NonNull TextView publicOfferLink, @NonNull TextView totalExchangePrice) {
    this.rootView = rootView;
    this.confirmExchangeButton = confirmExchangeButton;
    this.exchangeDiffRefundLabel = exchangeDiffRefundLabel;
    this.exchangeRefundSum = exchangeRefundSum;
    this.forSurcharge = forSurcharge;
    this.infoLayout = infoLayout;
    this.publicOfferCheckbox = publicOfferCheckbox;
    this.publicOfferLink = publicOfferLink;
    this.totalExchangePrice = totalExchangePrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root gets no parent layout params here; use the three-argument form when the sheet's
   * container should supply them.
   */
  @NonNull
  public static FragmentExchangeStatusDetailsBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExchangeStatusDetailsBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws in addView; false leaves attaching to the
    // caller.
    View root = inflater.inflate(R.layout.fragment_exchange_status_details_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExchangeStatusDetailsBottomSheetBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Each step records its id before the lookup so that a break reports it. If
    // confirm_exchange_button and total_exchange_price were both absent, the message would name
    // confirm_exchange_button, the one checked first.
    missingId: {
      id = R.id.confirm_exchange_button;
      Button confirmExchangeButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmExchangeButton == null) {
        break missingId;
      }

      id = R.id.exchange_diff_refund_label;
      TextView exchangeDiffRefundLabel = ViewBindings.findChildViewById(rootView, id);
      if (exchangeDiffRefundLabel == null) {
        break missingId;
      }

      id = R.id.exchange_refund_sum;
      TextView exchangeRefundSum = ViewBindings.findChildViewById(rootView, id);
      if (exchangeRefundSum == null) {
        break missingId;
      }

      id = R.id.for_surcharge;
      TextView forSurcharge = ViewBindings.findChildViewById(rootView, id);
      if (forSurcharge == null) {
        break missingId;
      }

      id = R.id.info_layout;
      RelativeLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.public_offer_checkbox;
      CheckBox publicOfferCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (publicOfferCheckbox == null) {
        break missingId;
      }

      id = R.id.public_offer_link;
      TextView publicOfferLink = ViewBindings.findChildViewById(rootView, id);
      if (publicOfferLink == null) {
        break missingId;
      }

      id = R.id.total_exchange_price;
      TextView totalExchangePrice = ViewBindings.findChildViewById(rootView, id);
      if (totalExchangePrice == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentExchangeStatusDetailsBottomSheetBinding((LinearLayout) rootView,
          confirmExchangeButton, exchangeDiffRefundLabel, exchangeRefundSum, forSurcharge,
          infoLayout, publicOfferCheckbox, publicOfferLink, totalExchangePrice);
    }
    // Reached only via a break, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
