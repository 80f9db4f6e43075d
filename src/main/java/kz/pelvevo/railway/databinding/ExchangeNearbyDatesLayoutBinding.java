/*
 * Binds the exchange_nearby_dates_layout layout, whose LinearLayout root also serves as the nearby
 * dates container. It holds a NeighboringDatesView and a ShimmerFrameLayout from
 * com.facebook.shimmer. inflate builds the tree unattached and passes its root to bind. bind
 * checks the two children by id and builds the holder or throws with the name of the missing id.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import kz.pelvevo.railway.R;
import kz.pelvevo.railway.trip.trains.ui.views.NeighboringDatesView;

public final class ExchangeNearbyDatesLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout nearbyDatesContainer;

  @NonNull
  public final NeighboringDatesView neighboringDates;

  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  private ExchangeNearbyDatesLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout nearbyDatesContainer, @NonNull NeighboringDatesView neighboringDates,
      @NonNull ShimmerFrameLayout shimmerContainer) {
    this.rootView = rootView;
    this.nearbyDatesContainer = nearbyDatesContainer;
    this.neighboringDates = neighboringDates;
    this.shimmerContainer = shimmerContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExchangeNearbyDatesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExchangeNearbyDatesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is this layout's root, not the parent. The
    // parent, if any, only provides layout parameters, and addView runs afterwards only when
    // attachToParent is true, with parent required to be non-null.
    View root = inflater.inflate(R.layout.exchange_nearby_dates_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExchangeNearbyDatesLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is the container, so it is cast rather than looked up and can never be
      // reported missing. The cast fails with ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout nearbyDatesContainer = (LinearLayout) rootView;

      id = R.id.neighboring_dates;
      // id is set before each search, so an early break leaves it naming the view that was not
      // found.
      NeighboringDatesView neighboringDates = ViewBindings.findChildViewById(rootView, id);
      if (neighboringDates == null) {
        break missingId;
      }

      id = R.id.shimmer_container;
      ShimmerFrameLayout shimmerContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainer == null) {
        break missingId;
      }

      // The same root object is passed twice, so getRoot() and nearbyDatesContainer always refer
      // to one view.
      return new ExchangeNearbyDatesLayoutBinding((LinearLayout) rootView, nearbyDatesContainer,
          neighboringDates, shimmerContainer);
    }
    // The numeric id is converted to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
