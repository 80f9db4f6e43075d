/*
 * Binds the fourteen required views of the fragment_exchange_trains layout to final typed fields,
 * among them a RecyclerView, two NeighboringDatesView instances and two ShimmerFrameLayout
 * containers. inflate inflates the layout and passes its root to bind, which can also be called on
 * an existing tree. bind resolves each id under the root in a fixed order and throws a
 * NullPointerException naming the first that is absent. Only when all are found does it call the
 * private constructor. Nothing here sets visibility, adapters or animation; the object only holds
 * references for callers to drive.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import kz.pelvevo.railway.R;
import kz.pelvevo.railway.trip.trains.ui.views.NeighboringDatesView;

public final class FragmentExchangeTrainsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The binding sets no adapter or layout manager on this list, and a RecyclerView shows no items
   * until callers supply both.
   */
  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final LinearLayout nearbyDatesContainer;

  /**
   * Shares the NeighboringDatesView type with neighboringDates. The two are told apart only by
   * their ids, nearest_dates and neighboring_dates.
   */
  @NonNull
  public final NeighboringDatesView nearestDates;

  @NonNull
  public final LinearLayout nearestDatesContainer;

  @NonNull
  public final TextView nearestDatesStatus;

  /**
   * One of two ShimmerFrameLayout instances. The binding neither starts nor stops their shimmer,
   * so that is left to callers.
   */
  @NonNull
  public final ShimmerFrameLayout nearestShimmerContainerAb;

  @NonNull
  public final NeighboringDatesView neighboringDates;

  @NonNull
  public final TextView noDirectTrainsOrFreeSeatsTitle;

  /**
   * noInternetLayout, noTrainsAndFreeSeatsLayout and serviceNotWorkingLayout are all required. A
   * layout variant lacking any of them fails in bind even if that view would never be shown.
   */
  @NonNull
  public final LinearLayout noInternetLayout;

  @NonNull
  public final LinearLayout noTrainsAndFreeSeatsLayout;

  @NonNull
  public final LinearLayout serviceNotWorkingLayout;

  @NonNull
  public final TextView serviceNotWorkingSubtitle;

  @NonNull
  public final TextView serviceNotWorkingTitle;

  @NonNull
  public final ShimmerFrameLayout shimmerContainerAb;

  private FragmentExchangeTrainsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView contentList, @NonNull LinearLayout nearbyDatesContainer,
      @NonNull NeighboringDatesView nearestDates, @NonNull LinearLayout nearestDatesContainer,
      @NonNull TextView nearestDatesStatus,
      @NonNull ShimmerFrameLayout nearestShimmerContainerAb,
      @NonNull NeighboringDatesView neighboringDates,
      @NonNull TextView noDirectTrainsOrFreeSeatsTitle, @NonNull LinearLayout noInternetLayout,
      @NonNull LinearLayout noTrainsAndFreeSeatsLayout,
      @NonNull LinearLayout serviceNotWorkingLayout,
      @NonNull TextView serviceNotWorkingSubtitle, @NonNull TextView serviceNotWorkingTitle,
      @NonNull ShimmerFrameLayout shimmerContainerAb) {
    this.rootView = rootView;
    this.contentList = contentList;
    this.nearbyDatesContainer = nearbyDatesContainer;
    this.nearestDates = nearestDates;
    this.nearestDatesContainer = nearestDatesContainer;
    this.nearestDatesStatus = nearestDatesStatus;
    this.nearestShimmerContainerAb = nearestShimmerContainerAb;
    this.neighboringDates = neighboringDates;
    this.noDirectTrainsOrFreeSeatsTitle = noDirectTrainsOrFreeSeatsTitle;
    this.noInternetLayout = noInternetLayout;
    this.noTrainsAndFreeSeatsLayout = noTrainsAndFreeSeatsLayout;
    this.serviceNotWorkingLayout = serviceNotWorkingLayout;
    this.serviceNotWorkingSubtitle = serviceNotWorkingSubtitle;
    this.serviceNotWorkingTitle = serviceNotWorkingTitle;
    this.shimmerContainerAb = shimmerContainerAb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExchangeTrainsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Three-argument form: parent supplies layout params at inflation, and attachToParent decides
   * whether the root is then added to it.
   */
  @NonNull
  public static FragmentExchangeTrainsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so bind always runs before the root joins a parent. With attachToParent
    // true the parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_exchange_trains, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExchangeTrainsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Labelled block. Each step writes id before its lookup, so a break carries the failing id out
    // to the error path.
    missingId: {
      id = R.id.content_list;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.nearby_dates_container;
      LinearLayout nearbyDatesContainer = ViewBindings.findChildViewById(rootView, id);
      if (nearbyDatesContainer == null) {
        break missingId;
      }

      id = R.id.nearest_dates;
      // The variable's declared type drives the generic lookup's cast. A view of another class
      // under this id throws a ClassCastException instead of the missing-view error.
      NeighboringDatesView nearestDates = ViewBindings.findChildViewById(rootView, id);
      if (nearestDates == null) {
        break missingId;
      }

      id = R.id.nearest_dates_container;
      LinearLayout nearestDatesContainer = ViewBindings.findChildViewById(rootView, id);
      if (nearestDatesContainer == null) {
        break missingId;
      }

      id = R.id.nearest_dates_status;
      TextView nearestDatesStatus = ViewBindings.findChildViewById(rootView, id);
      if (nearestDatesStatus == null) {
        break missingId;
      }

      id = R.id.nearest_shimmer_container_ab;
      // Independent of shimmer_container_ab, which is checked last. If both were absent the
      // message would name nearest_shimmer_container_ab, because it comes first in this order.
      ShimmerFrameLayout nearestShimmerContainerAb = ViewBindings.findChildViewById(rootView, id);
      if (nearestShimmerContainerAb == null) {
        break missingId;
      }

      id = R.id.neighboring_dates;
      NeighboringDatesView neighboringDates = ViewBindings.findChildViewById(rootView, id);
      if (neighboringDates == null) {
        break missingId;
      }

      id = R.id.no_direct_trains_or_free_seats_title;
      TextView noDirectTrainsOrFreeSeatsTitle = ViewBindings.findChildViewById(rootView, id);
      if (noDirectTrainsOrFreeSeatsTitle == null) {
        break missingId;
      }

      id = R.id.no_internet_layout;
      LinearLayout noInternetLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInternetLayout == null) {
        break missingId;
      }

      id = R.id.no_trains_and_free_seats_layout;
      LinearLayout noTrainsAndFreeSeatsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noTrainsAndFreeSeatsLayout == null) {
        break missingId;
      }

      id = R.id.service_not_working_layout;
      LinearLayout serviceNotWorkingLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceNotWorkingLayout == null) {
        break missingId;
      }

      id = R.id.service_not_working_subtitle;
      TextView serviceNotWorkingSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (serviceNotWorkingSubtitle == null) {
        break missingId;
      }

      id = R.id.service_not_working_title;
      TextView serviceNotWorkingTitle = ViewBindings.findChildViewById(rootView, id);
      if (serviceNotWorkingTitle == null) {
        break missingId;
      }

      id = R.id.shimmer_container_ab;
      ShimmerFrameLayout shimmerContainerAb = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainerAb == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. A slip here would silently
      // swap fields of the same type, such as the two NeighboringDatesView or the many TextView.
      return new FragmentExchangeTrainsBinding((RelativeLayout) rootView, contentList,
          nearbyDatesContainer, nearestDates, nearestDatesContainer, nearestDatesStatus,
          nearestShimmerContainerAb, neighboringDates, noDirectTrainsOrFreeSeatsTitle,
          noInternetLayout, noTrainsAndFreeSeatsLayout, serviceNotWorkingLayout,
          serviceNotWorkingSubtitle, serviceNotWorkingTitle, shimmerContainerAb);
    }
    // Reached only by a break; getResourceName gives the id's readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
