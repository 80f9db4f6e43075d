/*
 * Binds the refund confirmation layout, whose root is a ScrollView, to a confirm button, alert and
 * details labels, a total sum label and two RefundBookingView fields. The inflate overloads create
 * the tree and send it to bind. bind resolves the six children in a fixed order and returns a
 * binding only when none is missing. Otherwise it throws, naming the first absent id. The two
 * RefundBookingView fields are told apart only by their ids, ticketLayout and ticketSecondLayout.
 * All fields are final and assigned once by the private constructor.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;
import kz.pelvevo.railway.refund.view.RefundBookingView;

public final class FragmentRefundConfirmBinding implements ViewBinding {
  /**
   * The root is a framework ScrollView, and getRoot returns it with that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView refundAlert;

  @NonNull
  public final TextView refundDetails;

  /**
   * Both booking fields use the project's RefundBookingView type, so views of another class at
   * either id throw ClassCastException in bind.
   */
  @NonNull
  public final RefundBookingView ticketLayout;

  @NonNull
  public final RefundBookingView ticketSecondLayout;

  @NonNull
  public final TextView totalSumLabel;

  /**
   * ticketLayout and ticketSecondLayout share a type, so swapping them at the call in bind would
   * compile but bind each field to the other's view.
   */
  private FragmentRefundConfirmBinding(@NonNull ScrollView rootView,
      @NonNull Button confirmButton, @NonNull TextView refundAlert,
      @NonNull TextView refundDetails, @NonNull RefundBookingView ticketLayout,
      @NonNull RefundBookingView ticketSecondLayout, @NonNull TextView totalSumLabel) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.refundAlert = refundAlert;
    this.refundDetails = refundDetails;
    this.ticketLayout = ticketLayout;
    this.ticketSecondLayout = ticketSecondLayout;
    this.totalSumLabel = totalSumLabel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRefundConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached view; the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRefundConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach, keeping root as the layout's top view for the ScrollView cast in
    // bind. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_refund_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRefundConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.refundAlert;
      TextView refundAlert = ViewBindings.findChildViewById(rootView, id);
      if (refundAlert == null) {
        break missingId;
      }

      id = R.id.refundDetails;
      TextView refundDetails = ViewBindings.findChildViewById(rootView, id);
      if (refundDetails == null) {
        break missingId;
      }

      id = R.id.ticketLayout;
      // findChildViewById searches below rootView, so the id must belong to a descendant, not to
      // the root view itself.
      RefundBookingView ticketLayout = ViewBindings.findChildViewById(rootView, id);
      if (ticketLayout == null) {
        break missingId;
      }

      id = R.id.ticketSecondLayout;
      RefundBookingView ticketSecondLayout = ViewBindings.findChildViewById(rootView, id);
      if (ticketSecondLayout == null) {
        break missingId;
      }

      id = R.id.totalSumLabel;
      TextView totalSumLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalSumLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a ScrollView.
      return new FragmentRefundConfirmBinding((ScrollView) rootView, confirmButton, refundAlert,
          refundDetails, ticketLayout, ticketSecondLayout, totalSumLabel);
    }
    // With both refundDetails and totalSumLabel missing, the break occurs at refundDetails, so
    // only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
