/*
 * Binds the passenger row layout to a single TextView. inflate loads
 * R.layout.item_order_details_passenger and passes it to bind. bind finds passengerInfo and wraps
 * it with the FrameLayout root, or throws a NullPointerException naming the missing id.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class ItemOrderDetailsPassengerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView passengerInfo;

  private ItemOrderDetailsPassengerBinding(@NonNull FrameLayout rootView,
      @NonNull TextView passengerInfo) {
    this.rootView = rootView;
    this.passengerInfo = passengerInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailsPassengerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailsPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so root is the row's own FrameLayout; it is added to the parent
    // afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_order_details_passenger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailsPassengerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.passengerInfo;
      // A view with this id but a type other than TextView fails here with a ClassCastException
      // instead of returning null.
      TextView passengerInfo = ViewBindings.findChildViewById(rootView, id);
      if (passengerInfo == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout, so a row whose root has another type throws
      // ClassCastException even when passengerInfo exists.
      return new ItemOrderDetailsPassengerBinding((FrameLayout) rootView, passengerInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
