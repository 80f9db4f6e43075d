/*
 * Binds the view_bill_new layout, whose RelativeLayout root holds two LinearLayouts, two TextViews
 * and a BillItemView. inflate inflates the layout detached, adds the root to the parent on
 * request, and always finishes through bind. bind resolves the five children by id in a fixed
 * order and constructs the binding only if every one is present. Otherwise it throws naming the
 * first missing id.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;
import kz.pelvevo.railway.trip.booking.views.BillItemView;

public final class ViewBillNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView approximateCostHint;

  @NonNull
  public final LinearLayout billItemsLayout;

  /**
   * The lookup below assigns whatever view carries this id to BillItemView and throws
   * ClassCastException if that view is another class.
   */
  @NonNull
  public final BillItemView ticketPriceLabel;

  @NonNull
  public final LinearLayout ticketsLayout;

  @NonNull
  public final TextView totalPriceLabel;

  private ViewBillNewBinding(@NonNull RelativeLayout rootView, @NonNull TextView approximateCostHint,
      @NonNull LinearLayout billItemsLayout, @NonNull BillItemView ticketPriceLabel,
      @NonNull LinearLayout ticketsLayout, @NonNull TextView totalPriceLabel) {
    this.rootView = rootView;
    this.approximateCostHint = approximateCostHint;
    this.billItemsLayout = billItemsLayout;
    this.ticketPriceLabel = ticketPriceLabel;
    this.ticketsLayout = ticketsLayout;
    this.totalPriceLabel = totalPriceLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBillNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not taken from any container. Use the
    // three-argument overload when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBillNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_bill_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBillNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      // The resource id uses underscores while the field is camel case. As the first check, a
      // missing hint is reported before any other gap.
      id = R.id.approximate_cost_hint;
      TextView approximateCostHint = ViewBindings.findChildViewById(rootView, id);
      if (approximateCostHint == null) {
        break missingId;
      }

      id = R.id.billItemsLayout;
      LinearLayout billItemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (billItemsLayout == null) {
        break missingId;
      }

      id = R.id.ticketPriceLabel;
      BillItemView ticketPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (ticketPriceLabel == null) {
        break missingId;
      }

      id = R.id.ticketsLayout;
      LinearLayout ticketsLayout = ViewBindings.findChildViewById(rootView, id);
      if (ticketsLayout == null) {
        break missingId;
      }

      id = R.id.totalPriceLabel;
      TextView totalPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceLabel == null) {
        break missingId;
      }

      return new ViewBillNewBinding((RelativeLayout) rootView, approximateCostHint, billItemsLayout,
          ticketPriceLabel, ticketsLayout, totalPriceLabel);
    }
    // id still holds the last value assigned before the break, which is the first lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
