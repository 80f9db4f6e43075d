/*
 * Gives typed access to the views of the view_place_subscription_bill layout: a CardView holding a
 * price, an alert text, an offer checkbox and link, and a subscribe button. Either inflate creates
 * the tree and calls bind on its root, or bind is used on an existing tree. bind resolves six
 * children by id in a fixed order and builds an immutable binding. If any child is absent it
 * throws NullPointerException naming the first missing id, rather than returning a binding with
 * gaps.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class ViewPlaceSubscriptionBillBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed CardView because bind casts the root to that class.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView billAlert;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView price;

  @NonNull
  public final CheckBox publicOfferCheckbox;

  @NonNull
  public final TextView publicOfferLink;

  @NonNull
  public final Button subscribe;

  private ViewPlaceSubscriptionBillBinding(@NonNull CardView rootView,
      @NonNull TextView billAlert, @NonNull LinearLayout linearLayout, @NonNull TextView price,
      @NonNull CheckBox publicOfferCheckbox, @NonNull TextView publicOfferLink,
      @NonNull Button subscribe) {
    this.rootView = rootView;
    this.billAlert = billAlert;
    this.linearLayout = linearLayout;
    this.price = price;
    this.publicOfferCheckbox = publicOfferCheckbox;
    this.publicOfferLink = publicOfferLink;
    this.subscribe = subscribe;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlaceSubscriptionBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlaceSubscriptionBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root get layout params from it without being attached; addView
    // is called only when attachToParent is true, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.view_place_subscription_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlaceSubscriptionBillBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is bill_alert, linearLayout, price, publicOfferCheckbox, publicOfferLink,
    // subscribe; id always holds the one being searched, so after a failed lookup it identifies
    // that view for the error below.
    missingId: {
      id = R.id.bill_alert;
      TextView billAlert = ViewBindings.findChildViewById(rootView, id);
      if (billAlert == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.publicOfferCheckbox;
      CheckBox publicOfferCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (publicOfferCheckbox == null) {
        break missingId;
      }

      id = R.id.publicOfferLink;
      TextView publicOfferLink = ViewBindings.findChildViewById(rootView, id);
      if (publicOfferLink == null) {
        break missingId;
      }

      id = R.id.subscribe;
      Button subscribe = ViewBindings.findChildViewById(rootView, id);
      if (subscribe == null) {
        break missingId;
      }

      // Reached only when all six views were found; the CardView cast still throws if the root is
      // of another type.
      return new ViewPlaceSubscriptionBillBinding((CardView) rootView, billAlert, linearLayout,
          price, publicOfferCheckbox, publicOfferLink, subscribe);
    }
    // getResourceName gives the package-qualified name of the id, so the message names the view
    // rather than showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
