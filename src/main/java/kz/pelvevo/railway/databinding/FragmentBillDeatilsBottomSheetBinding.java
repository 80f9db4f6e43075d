/*
 * Binds the nine child views of the fragment_bill_deatils_bottom_sheet layout to typed fields:
 * TextViews, two nested LinearLayouts, a Button and a CheckBox. The inflate overloads create the
 * layout without letting the inflater attach it, optionally add it to the parent, and then hand
 * the root to bind. bind looks the children up in a fixed order and builds the binding only when
 * all nine are present; otherwise it throws a NullPointerException naming the first id it could
 * not find. Every reference is final, so the binding keeps the views found at bind time even if
 * the tree later changes.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class FragmentBillDeatilsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView approximateCostHint;

  @NonNull
  public final LinearLayout billItemsLayout;

  @NonNull
  public final Button bookButton;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView newTotalPrice;

  @NonNull
  public final CheckBox publicOfferCheckbox;

  @NonNull
  public final TextView publicOfferLink;

  @NonNull
  public final TextView toBePaid;

  @NonNull
  public final TextView totalPrice;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private FragmentBillDeatilsBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView approximateCostHint, @NonNull LinearLayout billItemsLayout,
      @NonNull Button bookButton, @NonNull LinearLayout infoLayout, @NonNull TextView newTotalPrice,
      @NonNull CheckBox publicOfferCheckbox, @NonNull TextView publicOfferLink,
      @NonNull TextView toBePaid, @NonNull TextView totalPrice) {
    this.rootView = rootView;
    this.approximateCostHint = approximateCostHint;
    this.billItemsLayout = billItemsLayout;
    this.bookButton = bookButton;
    this.infoLayout = infoLayout;
    this.newTotalPrice = newTotalPrice;
    this.publicOfferCheckbox = publicOfferCheckbox;
    this.publicOfferLink = publicOfferLink;
    this.toBePaid = toBePaid;
    this.totalPrice = totalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillDeatilsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillDeatilsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout's own root rather than
    // parent, which is what bind needs to search.
    View root = inflater.inflate(R.layout.fragment_bill_deatils_bottom_sheet, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent, because addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillDeatilsBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several views are missing:
      // approximate_cost_hint is checked first and total_price last.
      id = R.id.approximate_cost_hint;
      TextView approximateCostHint = ViewBindings.findChildViewById(rootView, id);
      if (approximateCostHint == null) {
        break missingId;
      }

      id = R.id.bill_items_layout;
      LinearLayout billItemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (billItemsLayout == null) {
        break missingId;
      }

      id = R.id.book_button;
      Button bookButton = ViewBindings.findChildViewById(rootView, id);
      if (bookButton == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.new_total_price;
      TextView newTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (newTotalPrice == null) {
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

      id = R.id.to_be_paid;
      TextView toBePaid = ViewBindings.findChildViewById(rootView, id);
      if (toBePaid == null) {
        break missingId;
      }

      id = R.id.total_price;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws a
      // ClassCastException here.
      return new FragmentBillDeatilsBottomSheetBinding((LinearLayout) rootView, approximateCostHint,
          billItemsLayout, bookButton, infoLayout, newTotalPrice, publicOfferCheckbox,
          publicOfferLink, toBePaid, totalPrice);
    }
    // id still holds the value from the lookup that broke out. For example, if book_button is
    // absent, the message names book_button, and info_layout through total_price are never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
