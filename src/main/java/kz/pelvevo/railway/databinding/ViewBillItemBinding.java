/*
 * Wraps a RelativeLayout row holding two text views, priceLabel and titleLabel. The inflate
 * overloads build the tree from the layout resource and pass it to bind. bind finds both children
 * by id, price first, and returns the binding or throws naming the missing id.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class ViewBillItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final TextView titleLabel;

  private ViewBillItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView priceLabel,
      @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.priceLabel = priceLabel;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBillItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the row carries no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBillItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_bill_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBillItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.priceLabel;
      // findChildViewById searches only beneath rootView, so an id set on the root itself would
      // not match and would count as missing.
      TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; otherwise a ClassCastException is
      // thrown after both lookups.
      return new ViewBillItemBinding((RelativeLayout) rootView, priceLabel, titleLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
