/*
 * Binds the children of the fragment_platform_trains layout to typed final fields, so callers can
 * reach each view without looking it up again. Callers get an instance from inflate, which
 * inflates the layout and can attach it to a parent, or from bind, which takes a root that is
 * already inflated. bind looks up each required child by id in a fixed order and throws at the
 * first one it cannot find. Because of this, a binding that is built never holds a null child. The
 * root must be a RelativeLayout, and both getRoot and the fragmentPlatformTrains field return it.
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
import kz.pelvevo.railway.trip.trains.ui.views.TrainErrorView;
import kz.pelvevo.railway.views.PreloaderView;

/**
 * Each field is set once in the private constructor, so inflate and bind are the only ways to get
 * an instance.
 */
public final class FragmentPlatformTrainsBinding implements ViewBinding {
  /**
   * This is the same object as fragmentPlatformTrains. It is kept private and returned through
   * getRoot, as the ViewBinding contract requires.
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
  public final CardView aviaSearchLayout;

  @NonNull
  public final HorizontalScrollView filter;

  /**
   * This is the root itself, not a child that was looked up. bind fills it by casting rootView, so
   * this field and getRoot return the same instance.
   */
  @NonNull
  public final RelativeLayout fragmentPlatformTrains;

  @NonNull
  public final CheckBox lowerSeatsFilter;

  @NonNull
  public final CheckBox lowerSeatsFilterAb;

  @NonNull
  public final LinearLayout nearbyDatesContainerNew;

  @NonNull
  public final NeighboringDatesView neighboringDatesNew;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final HorizontalScrollView newFilter;

  @NonNull
  public final PreloaderView preloaderView;

  @NonNull
  public final Button searchAviaButton;

  @NonNull
  public final ShimmerFrameLayout shimmerContainerNew;

  @NonNull
  public final TextView sortTextView;

  @NonNull
  public final TextView sortTextViewAb;

  @NonNull
  public final CheckBox talgoFilter;

  @NonNull
  public final CheckBox talgoFilterAb;

  @NonNull
  public final TrainErrorView trainErrorView;

  @NonNull
  public final RecyclerView trainList;

  /**
   * Only bind calls this, and only after every lookup has succeeded. The constructor stores the
   * references as given and does no checks of its own.
   */
  private FragmentPlatformTrainsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button alternativeTrainsButton, @NonNull AlternativeSearchView alternativeTripInfo,
      @NonNull TextView astanaTime, @NonNull CardView aviaSearchLayout,
      @NonNull HorizontalScrollView filter, @NonNull RelativeLayout fragmentPlatformTrains,
      @NonNull CheckBox lowerSeatsFilter, @NonNull CheckBox lowerSeatsFilterAb,
      @NonNull LinearLayout nearbyDatesContainerNew,
      @NonNull NeighboringDatesView neighboringDatesNew, @NonNull NestedScrollView nestedScrollView,
      @NonNull HorizontalScrollView newFilter, @NonNull PreloaderView preloaderView,
      @NonNull Button searchAviaButton, @NonNull ShimmerFrameLayout shimmerContainerNew,
      @NonNull TextView sortTextView, @NonNull TextView sortTextViewAb,
      @NonNull CheckBox talgoFilter, @NonNull CheckBox talgoFilterAb,
      @NonNull TrainErrorView trainErrorView, @NonNull RecyclerView trainList) {
    this.rootView = rootView;
    this.alternativeTrainsButton = alternativeTrainsButton;
    this.alternativeTripInfo = alternativeTripInfo;
    this.astanaTime = astanaTime;
    this.aviaSearchLayout = aviaSearchLayout;
    this.filter = filter;
    this.fragmentPlatformTrains = fragmentPlatformTrains;
    this.lowerSeatsFilter = lowerSeatsFilter;
    this.lowerSeatsFilterAb = lowerSeatsFilterAb;
    this.nearbyDatesContainerNew = nearbyDatesContainerNew;
    this.neighboringDatesNew = neighboringDatesNew;
    this.nestedScrollView = nestedScrollView;
    this.newFilter = newFilter;
    this.preloaderView = preloaderView;
    this.searchAviaButton = searchAviaButton;
    this.shimmerContainerNew = shimmerContainerNew;
    this.sortTextView = sortTextView;
    this.sortTextViewAb = sortTextViewAb;
    this.talgoFilter = talgoFilter;
    this.talgoFilterAb = talgoFilterAb;
    this.trainErrorView = trainErrorView;
    this.trainList = trainList;
  }

  /**
   * Returns the RelativeLayout that was passed to bind, narrowing the View return type of the
   * interface.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. The inflated root therefore gets no layout params from a
   * parent and stays detached, so the caller must add getRoot to a hierarchy.
   */
  @NonNull
  public static FragmentPlatformTrainsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlatformTrainsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build layout params.
    // Attaching is done below with addView, which means the method returns the inflated root
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_platform_trains, parent, false);
    // parent is marked Nullable, but addView is called on it without a check. Passing
    // attachToParent as true therefore needs a non-null parent, or a NullPointerException is
    // thrown here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view that is already inflated. rootView must be a RelativeLayout because it is cast
   * to one once lookups begin to succeed.
   */
  @NonNull
  public static FragmentPlatformTrainsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block is the single exit for failures. A failed lookup breaks out while id still
    // holds that view's id, skips the constructor and reaches the error report after the block.
    // For example, if lower_seats_filter is absent, id equals R.id.lower_seats_filter when the
    // break runs.
    missingId: {
      id = R.id.alternative_trains_button;
      // findChildViewById returns null when no descendant of the root has this id, and each null
      // check relies on that.
      Button alternativeTrainsButton = ViewBindings.findChildViewById(rootView, id);
      if (alternativeTrainsButton == null) {
        break missingId;
      }

      id = R.id.alternative_trip_info;
      // The return type is inferred from the variable. If a view of another class carried this id,
      // the assignment would throw ClassCastException rather than taking the null path.
      AlternativeSearchView alternativeTripInfo = ViewBindings.findChildViewById(rootView, id);
      if (alternativeTripInfo == null) {
        break missingId;
      }

      id = R.id.astana_time;
      TextView astanaTime = ViewBindings.findChildViewById(rootView, id);
      if (astanaTime == null) {
        break missingId;
      }

      id = R.id.avia_search_layout;
      CardView aviaSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (aviaSearchLayout == null) {
        break missingId;
      }

      id = R.id.filter;
      HorizontalScrollView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      // The root needs no lookup because it is itself the fragmentPlatformTrains view. It is cast
      // instead of searched, and id is left unchanged.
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

      id = R.id.nearby_dates_container_new;
      LinearLayout nearbyDatesContainerNew = ViewBindings.findChildViewById(rootView, id);
      if (nearbyDatesContainerNew == null) {
        break missingId;
      }

      id = R.id.neighboring_dates_new;
      NeighboringDatesView neighboringDatesNew = ViewBindings.findChildViewById(rootView, id);
      if (neighboringDatesNew == null) {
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

      id = R.id.preloader_view;
      PreloaderView preloaderView = ViewBindings.findChildViewById(rootView, id);
      if (preloaderView == null) {
        break missingId;
      }

      id = R.id.search_avia_button;
      Button searchAviaButton = ViewBindings.findChildViewById(rootView, id);
      if (searchAviaButton == null) {
        break missingId;
      }

      id = R.id.shimmer_container_new;
      ShimmerFrameLayout shimmerContainerNew = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainerNew == null) {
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

      id = R.id.train_error_view;
      TrainErrorView trainErrorView = ViewBindings.findChildViewById(rootView, id);
      if (trainErrorView == null) {
        break missingId;
      }

      id = R.id.train_list;
      RecyclerView trainList = ViewBindings.findChildViewById(rootView, id);
      if (trainList == null) {
        break missingId;
      }

      // Reached only when all twenty lookups have succeeded. The arguments must follow the
      // constructor's parameter order. Same-typed neighbours such as talgoFilter and
      // talgoFilterAb, or sortTextView and sortTextViewAb, would still compile if swapped, but
      // they would bind the wrong widgets.
      return new FragmentPlatformTrainsBinding((RelativeLayout) rootView, alternativeTrainsButton,
          alternativeTripInfo, astanaTime, aviaSearchLayout, filter, fragmentPlatformTrains,
          lowerSeatsFilter, lowerSeatsFilterAb, nearbyDatesContainerNew, neighboringDatesNew,
          nestedScrollView, newFilter, preloaderView, searchAviaButton, shimmerContainerNew,
          sortTextView, sortTextViewAb, talgoFilter, talgoFilterAb, trainErrorView, trainList);
    }
    // getResourceName turns the numeric id into its full name for the message, in the form
    // package:id/train_list. It throws Resources.NotFoundException if the id is not in the
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never get a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
