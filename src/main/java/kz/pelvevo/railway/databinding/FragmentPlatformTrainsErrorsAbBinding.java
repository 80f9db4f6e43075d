/*
 * Gives callers direct, typed references to the views of the fragment_platform_trains_errors_ab
 * layout: the train list, the filter check boxes, the date views, the error and empty-state
 * layouts and the action buttons. inflate inflates the layout and hands the new root to bind. bind
 * can also be called on a root that was inflated elsewhere. bind looks up each child id in a fixed
 * order and builds the object only if every lookup succeeds. The root itself must be a
 * RelativeLayout. After construction every field is final and non-null, and getRoot returns the
 * same object as fragmentPlatformTrains.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import kz.pelvevo.railway.R;
import kz.pelvevo.railway.trip.trains.ui.views.AlternativeSearchView;
import kz.pelvevo.railway.trip.trains.ui.views.NeighboringDatesView;
import kz.pelvevo.railway.trip.trains.ui.views.SalesStartView;
import kz.pelvevo.railway.views.PreloaderView;

/**
 * The class is final and its constructor is private, so bind is the one place an instance is
 * created. Nothing can reassign a view reference after that.
 */
public final class FragmentPlatformTrainsErrorsAbBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its type is RelativeLayout, so getRoot can narrow
   * the View return type of ViewBinding and callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button alternativeTrainsButton;

  @NonNull
  public final AlternativeSearchView alternativeTripInfo;

  @NonNull
  public final TextView astanaTime;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final Button changeSearchParams;

  @NonNull
  public final HorizontalScrollView filter;

  @NonNull
  public final Button flightSearchButtonGreen;

  @NonNull
  public final Button flightsSearchButton;

  /**
   * This is not a child found by id. bind fills it with the root view cast to RelativeLayout, so
   * it holds the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout fragmentPlatformTrains;

  /**
   * lowerSeatsFilter and lowerSeatsFilterAb come from separate ids, and bind requires both. A
   * layout that keeps only one of the pair fails to bind.
   */
  @NonNull
  public final CheckBox lowerSeatsFilter;

  @NonNull
  public final CheckBox lowerSeatsFilterAb;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final LinearLayout nearbyDatesContainer;

  /**
   * nearestDates and neighboringDates have the same type but are read from different ids,
   * nearest_dates and neighboring_dates. They must not be swapped.
   */
  @NonNull
  public final NeighboringDatesView nearestDates;

  @NonNull
  public final LinearLayout nearestDatesContainer;

  @NonNull
  public final TextView nearestDatesStatus;

  @NonNull
  public final ShimmerFrameLayout nearestShimmerContainerAb;

  @NonNull
  public final NeighboringDatesView neighboringDates;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final HorizontalScrollView newFilter;

  @NonNull
  public final TextView noDirectTrainsOrFreeSeatsTitle;

  @NonNull
  public final LinearLayout noInternetLayout;

  @NonNull
  public final LinearLayout noTrainsAndFreeSeatsLayout;

  @NonNull
  public final PreloaderView preloaderView;

  @NonNull
  public final SalesStartView salesStart;

  @NonNull
  public final LinearLayout serviceNotWorkingLayout;

  @NonNull
  public final TextView serviceNotWorkingSubtitle;

  @NonNull
  public final TextView serviceNotWorkingTitle;

  /**
   * shimmerContainerAb and nearestShimmerContainerAb are separate views with separate ids, and
   * bind requires both.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerContainerAb;

  @NonNull
  public final CardView showAlternativeTrainsButton;

  @NonNull
  public final TextView sortTextView;

  @NonNull
  public final TextView sortTextViewAb;

  @NonNull
  public final Button subscribeToFreeSeats;

  @NonNull
  public final CheckBox talgoFilter;

  @NonNull
  public final CheckBox talgoFilterAb;

  @NonNull
  public final RecyclerView trainList;

  /**
   * The parameters follow the field order, and bind passes its arguments in the same order. Many
   * parameters share a type, such as the Buttons, TextViews, CheckBoxes and LinearLayouts.
   * Swapping two of the same type would still compile but would store the wrong view in each
   * field, so keep this list and the call in bind in step.
   */
  private FragmentPlatformTrainsErrorsAbBinding(@NonNull RelativeLayout rootView,
      @NonNull Button alternativeTrainsButton, @NonNull AlternativeSearchView alternativeTripInfo,
      @NonNull TextView astanaTime, @NonNull LinearLayout buttonsLayout,
      @NonNull Button changeSearchParams, @NonNull HorizontalScrollView filter,
      @NonNull Button flightSearchButtonGreen, @NonNull Button flightsSearchButton,
      @NonNull RelativeLayout fragmentPlatformTrains, @NonNull CheckBox lowerSeatsFilter,
      @NonNull CheckBox lowerSeatsFilterAb, @NonNull LinearLayout mainLayout,
      @NonNull LinearLayout nearbyDatesContainer, @NonNull NeighboringDatesView nearestDates,
      @NonNull LinearLayout nearestDatesContainer, @NonNull TextView nearestDatesStatus,
      @NonNull ShimmerFrameLayout nearestShimmerContainerAb,
      @NonNull NeighboringDatesView neighboringDates, @NonNull NestedScrollView nestedScrollView,
      @NonNull HorizontalScrollView newFilter, @NonNull TextView noDirectTrainsOrFreeSeatsTitle,
      @NonNull LinearLayout noInternetLayout, @NonNull LinearLayout noTrainsAndFreeSeatsLayout,
      @NonNull PreloaderView preloaderView, @NonNull SalesStartView salesStart,
      @NonNull LinearLayout serviceNotWorkingLayout, @NonNull TextView serviceNotWorkingSubtitle,
      @NonNull TextView serviceNotWorkingTitle, @NonNull ShimmerFrameLayout shimmerContainerAb,
      @NonNull CardView showAlternativeTrainsButton, @NonNull TextView sortTextView,
      @NonNull TextView sortTextViewAb, @NonNull Button subscribeToFreeSeats,
      @NonNull CheckBox talgoFilter, @NonNull CheckBox talgoFilterAb,
      @NonNull RecyclerView trainList) {
    this.rootView = rootView;
    this.alternativeTrainsButton = alternativeTrainsButton;
    this.alternativeTripInfo = alternativeTripInfo;
    this.astanaTime = astanaTime;
    this.buttonsLayout = buttonsLayout;
    this.changeSearchParams = changeSearchParams;
    this.filter = filter;
    this.flightSearchButtonGreen = flightSearchButtonGreen;
    this.flightsSearchButton = flightsSearchButton;
    this.fragmentPlatformTrains = fragmentPlatformTrains;
    this.lowerSeatsFilter = lowerSeatsFilter;
    this.lowerSeatsFilterAb = lowerSeatsFilterAb;
    this.mainLayout = mainLayout;
    this.nearbyDatesContainer = nearbyDatesContainer;
    this.nearestDates = nearestDates;
    this.nearestDatesContainer = nearestDatesContainer;
    this.nearestDatesStatus = nearestDatesStatus;
    this.nearestShimmerContainerAb = nearestShimmerContainerAb;
    this.neighboringDates = neighboringDates;
    this.nestedScrollView = nestedScrollView;
    this.newFilter = newFilter;
    this.noDirectTrainsOrFreeSeatsTitle = noDirectTrainsOrFreeSeatsTitle;
    this.noInternetLayout = noInternetLayout;
    this.noTrainsAndFreeSeatsLayout = noTrainsAndFreeSeatsLayout;
    this.preloaderView = preloaderView;
    this.salesStart = salesStart;
    this.serviceNotWorkingLayout = serviceNotWorkingLayout;
    this.serviceNotWorkingSubtitle = serviceNotWorkingSubtitle;
    this.serviceNotWorkingTitle = serviceNotWorkingTitle;
    this.shimmerContainerAb = shimmerContainerAb;
    this.showAlternativeTrainsButton = showAlternativeTrainsButton;
    this.sortTextView = sortTextView;
    this.sortTextViewAb = sortTextViewAb;
    this.subscribeToFreeSeats = subscribeToFreeSeats;
    this.talgoFilter = talgoFilter;
    this.talgoFilterAb = talgoFilterAb;
    this.trainList = trainList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This is the root passed to bind, not a parent it may have been attached to.
    return rootView;
  }

  @NonNull
  public static FragmentPlatformTrainsErrorsAbBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. The root gets no layout parameters from a parent and is not
    // attached, so the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent,
   * parent.addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentPlatformTrainsErrorsAbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater.inflate would return the parent
    // instead of the layout's own root, and bind would then cast the wrong view. The parent is
    // still used to build the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_platform_trains_errors_ab, parent, false);
    if (attachToParent) {
      // Attaching happens before bind. If bind then throws, the root stays added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException naming the first required child that is absent. Throws a
   * ClassCastException if rootView is not a RelativeLayout and every lookup before the cast
   * succeeded.
   */
  @NonNull
  public static FragmentPlatformTrainsErrorsAbBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Each step assigns id before its lookup, so a break leaves id holding the id that was not
    // found. When every view is found, the method returns from inside the block, so the code after
    // it runs only after a break.
    missingId: {
      // The lookups run in alphabetical order of field name, and only the first failure is
      // reported. For example, if astana_time and train_list are both absent, the message names
      // astana_time.
      id = R.id.alternative_trains_button;
      Button alternativeTrainsButton = ViewBindings.findChildViewById(rootView, id);
      if (alternativeTrainsButton == null) {
        break missingId;
      }

      id = R.id.alternative_trip_info;
      AlternativeSearchView alternativeTripInfo = ViewBindings.findChildViewById(rootView, id);
      if (alternativeTripInfo == null) {
        break missingId;
      }

      id = R.id.astana_time;
      TextView astanaTime = ViewBindings.findChildViewById(rootView, id);
      if (astanaTime == null) {
        break missingId;
      }

      id = R.id.buttons_layout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.change_search_params;
      Button changeSearchParams = ViewBindings.findChildViewById(rootView, id);
      if (changeSearchParams == null) {
        break missingId;
      }

      id = R.id.filter;
      HorizontalScrollView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.flight_search_button_green;
      Button flightSearchButtonGreen = ViewBindings.findChildViewById(rootView, id);
      if (flightSearchButtonGreen == null) {
        break missingId;
      }

      id = R.id.flights_search_button;
      Button flightsSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (flightsSearchButton == null) {
        break missingId;
      }

      // The root is cast here and not looked up. It comes after eight lookups, so with a root of
      // another type and filter missing, the call ends in the NullPointerException for filter, not
      // a ClassCastException.
      RelativeLayout fragmentPlatformTrains = (RelativeLayout) rootView;

      id = R.id.lower_seats_filter;
      CheckBox lowerSeatsFilter = ViewBindings.findChildViewById(rootView, id);
      if (lowerSeatsFilter == null) {
        break missingId;
      }

      id = R.id.lower_seats_filter_ab;
      CheckBox lowerSeatsFilterAb = ViewBindings.findChildViewById(rootView, id);
      if (lowerSeatsFilterAb == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.nearby_dates_container;
      LinearLayout nearbyDatesContainer = ViewBindings.findChildViewById(rootView, id);
      if (nearbyDatesContainer == null) {
        break missingId;
      }

      id = R.id.nearest_dates;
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
      ShimmerFrameLayout nearestShimmerContainerAb = ViewBindings.findChildViewById(rootView, id);
      if (nearestShimmerContainerAb == null) {
        break missingId;
      }

      id = R.id.neighboring_dates;
      NeighboringDatesView neighboringDates = ViewBindings.findChildViewById(rootView, id);
      if (neighboringDates == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.new_filter;
      HorizontalScrollView newFilter = ViewBindings.findChildViewById(rootView, id);
      if (newFilter == null) {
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

      id = R.id.preloader_view;
      PreloaderView preloaderView = ViewBindings.findChildViewById(rootView, id);
      if (preloaderView == null) {
        break missingId;
      }

      id = R.id.sales_start;
      SalesStartView salesStart = ViewBindings.findChildViewById(rootView, id);
      if (salesStart == null) {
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

      id = R.id.show_alternative_trains_button;
      CardView showAlternativeTrainsButton = ViewBindings.findChildViewById(rootView, id);
      if (showAlternativeTrainsButton == null) {
        break missingId;
      }

      id = R.id.sort_text_view;
      TextView sortTextView = ViewBindings.findChildViewById(rootView, id);
      if (sortTextView == null) {
        break missingId;
      }

      id = R.id.sort_text_view_ab;
      TextView sortTextViewAb = ViewBindings.findChildViewById(rootView, id);
      if (sortTextViewAb == null) {
        break missingId;
      }

      id = R.id.subscribe_to_free_seats;
      Button subscribeToFreeSeats = ViewBindings.findChildViewById(rootView, id);
      if (subscribeToFreeSeats == null) {
        break missingId;
      }

      id = R.id.talgo_filter;
      CheckBox talgoFilter = ViewBindings.findChildViewById(rootView, id);
      if (talgoFilter == null) {
        break missingId;
      }

      id = R.id.talgo_filter_ab;
      CheckBox talgoFilterAb = ViewBindings.findChildViewById(rootView, id);
      if (talgoFilterAb == null) {
        break missingId;
      }

      id = R.id.train_list;
      RecyclerView trainList = ViewBindings.findChildViewById(rootView, id);
      if (trainList == null) {
        break missingId;
      }

      // rootView is cast again. This cast and the one stored in fragmentPlatformTrains refer to
      // the same object.
      return new FragmentPlatformTrainsErrorsAbBinding((RelativeLayout) rootView,
          alternativeTrainsButton, alternativeTripInfo, astanaTime, buttonsLayout,
          changeSearchParams, filter, flightSearchButtonGreen, flightsSearchButton,
          fragmentPlatformTrains, lowerSeatsFilter, lowerSeatsFilterAb, mainLayout,
          nearbyDatesContainer, nearestDates, nearestDatesContainer, nearestDatesStatus,
          nearestShimmerContainerAb, neighboringDates, nestedScrollView, newFilter,
          noDirectTrainsOrFreeSeatsTitle, noInternetLayout, noTrainsAndFreeSeatsLayout,
          preloaderView, salesStart, serviceNotWorkingLayout, serviceNotWorkingSubtitle,
          serviceNotWorkingTitle, shimmerContainerAb, showAlternativeTrainsButton, sortTextView,
          sortTextViewAb, subscribeToFreeSeats, talgoFilter, talgoFilterAb, trainList);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // For a missing train list, the message ends in id/train_list.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
