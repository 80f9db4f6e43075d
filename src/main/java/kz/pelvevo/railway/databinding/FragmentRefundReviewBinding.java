/*
 * Holds the views of the refund review screen: inflate builds R.layout.fragment_refund_review and
 * passes its root to bind, which looks up the submit button and the two RefundBookingView
 * containers by id and stores them with the ScrollView root in final fields. Callers use these
 * fields and getRoot instead of their own findViewById calls. A layout lacking any of the three
 * ids makes bind throw rather than return a partial binding.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;
import kz.pelvevo.railway.refund.view.RefundBookingView;

public final class FragmentRefundReviewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final RefundBookingView ticketsBackContainer;

  @NonNull
  public final RefundBookingView ticketsContainer;

  private FragmentRefundReviewBinding(@NonNull ScrollView rootView,
      @NonNull Button submitButton, @NonNull RefundBookingView ticketsBackContainer,
      @NonNull RefundBookingView ticketsContainer) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.ticketsBackContainer = ticketsBackContainer;
    this.ticketsContainer = ticketsContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRefundReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRefundReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand, because LayoutInflater with
    // attach on returns the parent rather than the new root that bind needs; the parent still
    // supplies layout params. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_refund_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRefundReviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.ticketsBackContainer;
      RefundBookingView ticketsBackContainer = ViewBindings.findChildViewById(rootView, id);
      if (ticketsBackContainer == null) {
        break missingId;
      }

      id = R.id.ticketsContainer;
      RefundBookingView ticketsContainer = ViewBindings.findChildViewById(rootView, id);
      if (ticketsContainer == null) {
        break missingId;
      }

      return new FragmentRefundReviewBinding((ScrollView) rootView, submitButton,
          ticketsBackContainer, ticketsContainer);
    }
    // id still holds the last id tried, so if ticketsContainer alone is absent the message ends
    // with its full name, such as package:id/ticketsContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
