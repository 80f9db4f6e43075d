/*
 * Wraps the refund_booking_view tree: a LinearLayout root with a ticketsContainer LinearLayout and
 * a trainInfText TextView. inflate builds the tree and hands it to bind, which looks up
 * ticketsContainer and then trainInfText. bind returns a binding only when both are found;
 * otherwise the NullPointerException names the first one missing.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class RefundBookingViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ticketsContainer;

  @NonNull
  public final TextView trainInfText;

  private RefundBookingViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ticketsContainer, @NonNull TextView trainInfText) {
    this.rootView = rootView;
    this.ticketsContainer = ticketsContainer;
    this.trainInfText = trainInfText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefundBookingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefundBookingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the view is added to parent afterwards only if asked, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.refund_booking_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefundBookingViewBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the id of the lookup that failed, which the code after the block
    // turns into a resource name.
    missingId: {
      id = R.id.ticketsContainer;
      LinearLayout ticketsContainer = ViewBindings.findChildViewById(rootView, id);
      if (ticketsContainer == null) {
        break missingId;
      }

      id = R.id.trainInfText;
      TextView trainInfText = ViewBindings.findChildViewById(rootView, id);
      if (trainInfText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children are found.
      return new RefundBookingViewBinding((LinearLayout) rootView, ticketsContainer, trainInfText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
