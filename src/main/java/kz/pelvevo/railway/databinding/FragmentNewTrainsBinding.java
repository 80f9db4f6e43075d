/*
 * Gives typed, direct access to the views of the fragment_new_trains layout. inflate builds the
 * view tree and passes its root to bind. bind looks up each required child by id in a fixed order,
 * then builds the binding through the private constructor. If any child is missing, binding stops
 * with a NullPointerException naming that id, and no partial binding is returned. The footer child
 * is wrapped in its own ViewFooterBinding, and the root RelativeLayout is exposed both through
 * getRoot and as the fragmentNewTrains field.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kz.pelvevo.railway.R;
import kz.pelvevo.railway.trip.trains.transfers.TransfersContainerView;
import kz.pelvevo.railway.trip.trains.ui.views.AlternativeSearchView;
import kz.pelvevo.railway.trip.trains.ui.views.NeighboringDatesView;
import kz.pelvevo.railway.trip.trains.ui.views.TrainErrorView;
import kz.pelvevo.railway.views.PreloaderView;

/**
 * Every field is final and set only in the private constructor, which bind calls after all lookups
 * succeed, so an instance never holds a null view reference.
 */
public final class FragmentNewTrainsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as fragmentNewTrains, because bind passes the root
   * view for both parameters.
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
  public final FloatingActionButton filter;

  /**
   * Exposed as a nested binding for the included footer rather than as a plain View, so the
   * footer's children are reached through this field.
   */
  @NonNull
  public final ViewFooterBinding footer;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final RelativeLayout fragmentNewTrains;

  @NonNull
  public final CheckBox lowerSeatsFilter;

  @NonNull
  public final LinearLayout nearbyDatesContainer;

  @NonNull
  public final NeighboringDatesView neighboringDates;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final HorizontalScrollView newFilter;

  @NonNull
  public final PreloaderView preloaderView;

  @NonNull
  public final Button searchAviaButton;

  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  @NonNull
  public final TextView sortTextView;

  @NonNull
  public final CheckBox talgoFilter;

  @NonNull
  public final TrainErrorView trainErrorView;

  @NonNull
  public final RecyclerView trainList;

  @NonNull
  public final TransfersContainerView transfersContainer;

  /**
   * Only bind calls this, and only after each lookup has returned non-null, which is what backs
   * the NonNull annotations on the fields.
   */
  private FragmentNewTrainsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button alternativeTrainsButton, @NonNull AlternativeSearchView alternativeTripInfo,
      @NonNull TextView astanaTime, @NonNull CardView aviaSearchLayout,
      @NonNull FloatingActionButton filter, @NonNull ViewFooterBinding footer,
      @NonNull LinearLayout footerLayout, @NonNull RelativeLayout fragmentNewTrains,
      @NonNull CheckBox lowerSeatsFilter, @NonNull LinearLayout nearbyDatesContainer,
      @NonNull NeighboringDatesView neighboringDates, @NonNull NestedScrollView nestedScrollView,
      @NonNull HorizontalScrollView newFilter, @NonNull PreloaderView preloaderView,
      @NonNull Button searchAviaButton, @NonNull ShimmerFrameLayout shimmerContainer,
      @NonNull TextView sortTextView, @NonNull CheckBox talgoFilter,
      @NonNull TrainErrorView trainErrorView, @NonNull RecyclerView trainList,
      @NonNull TransfersContainerView transfersContainer) {
    this.rootView = rootView;
    this.alternativeTrainsButton = alternativeTrainsButton;
    this.alternativeTripInfo = alternativeTripInfo;
    this.astanaTime = astanaTime;
    this.aviaSearchLayout = aviaSearchLayout;
    this.filter = filter;
    this.footer = footer;
    this.footerLayout = footerLayout;
    this.fragmentNewTrains = fragmentNewTrains;
    this.lowerSeatsFilter = lowerSeatsFilter;
    this.nearbyDatesContainer = nearbyDatesContainer;
    this.neighboringDates = neighboringDates;
    this.nestedScrollView = nestedScrollView;
    this.newFilter = newFilter;
    this.preloaderView = preloaderView;
    this.searchAviaButton = searchAviaButton;
    this.shimmerContainer = shimmerContainer;
    this.sortTextView = sortTextView;
    this.talgoFilter = talgoFilter;
    this.trainErrorView = trainErrorView;
    this.trainList = trainList;
    this.transfersContainer = transfersContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with a null parent means any layout params declared on the layout's root are not
   * applied, and the view is attached nowhere.
   */
  @NonNull
  public static FragmentNewTrainsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewTrainsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because LayoutInflater would otherwise return
    // the parent instead of the layout's own root, which bind needs. The parent still supplies
    // layout params. When attachToParent is true, parent must be non-null since addView is called
    // on it.
    View root = inflater.inflate(R.layout.fragment_new_trains, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewTrainsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Each lookup breaks out of this block on null, and the block ends in a return, so any code
    // after it runs only when a required view was missing. Example: if lowerSeatsFilter is absent,
    // id holds R.id.lowerSeatsFilter at the break, the later views are never searched, and the
    // exception names that id.
    missingId: {
      id = R.id.alternativeTrainsButton;
      // findChildViewById searches beneath rootView and returns null when no view carries the id.
      // The result is cast to the declared type, so a view of another type with this id fails with
      // a ClassCastException.
      Button alternativeTrainsButton = ViewBindings.findChildViewById(rootView, id);
      if (alternativeTrainsButton == null) {
        break missingId;
      }

      id = R.id.alternativeTripInfo;
      AlternativeSearchView alternativeTripInfo = ViewBindings.findChildViewById(rootView, id);
      if (alternativeTripInfo == null) {
        break missingId;
      }

      id = R.id.astanaTime;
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
      FloatingActionButton filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // The view found under R.id.footer is handed to ViewFooterBinding.bind, which builds the
      // nested binding stored in the footer field.
      ViewFooterBinding binding_footer = ViewFooterBinding.bind(footer);

      id = R.id.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // The root itself needs no lookup; this cast throws ClassCastException if the bound view is
      // not a RelativeLayout.
      RelativeLayout fragmentNewTrains = (RelativeLayout) rootView;

      id = R.id.lowerSeatsFilter;
      CheckBox lowerSeatsFilter = ViewBindings.findChildViewById(rootView, id);
      if (lowerSeatsFilter == null) {
        break missingId;
      }

      id = R.id.nearby_dates_container;
      LinearLayout nearbyDatesContainer = ViewBindings.findChildViewById(rootView, id);
      if (nearbyDatesContainer == null) {
        break missingId;
      }

      id = R.id.neighboringDates;
      NeighboringDatesView neighboringDates = ViewBindings.findChildViewById(rootView, id);
      if (neighboringDates == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.newFilter;
      HorizontalScrollView newFilter = ViewBindings.findChildViewById(rootView, id);
      if (newFilter == null) {
        break missingId;
      }

      id = R.id.preloaderView;
      PreloaderView preloaderView = ViewBindings.findChildViewById(rootView, id);
      if (preloaderView == null) {
        break missingId;
      }

      id = R.id.search_avia_button;
      Button searchAviaButton = ViewBindings.findChildViewById(rootView, id);
      if (searchAviaButton == null) {
        break missingId;
      }

      id = R.id.shimmer_container;
      ShimmerFrameLayout shimmerContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainer == null) {
        break missingId;
      }

      id = R.id.sortTextView;
      TextView sortTextView = ViewBindings.findChildViewById(rootView, id);
      if (sortTextView == null) {
        break missingId;
      }

      id = R.id.talgoFilter;
      CheckBox talgoFilter = ViewBindings.findChildViewById(rootView, id);
      if (talgoFilter == null) {
        break missingId;
      }

      id = R.id.trainErrorView;
      TrainErrorView trainErrorView = ViewBindings.findChildViewById(rootView, id);
      if (trainErrorView == null) {
        break missingId;
      }

      id = R.id.trainList;
      RecyclerView trainList = ViewBindings.findChildViewById(rootView, id);
      if (trainList == null) {
        break missingId;
      }

      id = R.id.transfersContainer;
      TransfersContainerView transfersContainer = ViewBindings.findChildViewById(rootView, id);
      if (transfersContainer == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the private rootView
      // field.
      return new FragmentNewTrainsBinding((RelativeLayout) rootView, alternativeTrainsButton,
          alternativeTripInfo, astanaTime, aviaSearchLayout, filter, binding_footer, footerLayout,
          fragmentNewTrains, lowerSeatsFilter, nearbyDatesContainer, neighboringDates,
          nestedScrollView, newFilter, preloaderView, searchAviaButton, shimmerContainer,
          sortTextView, talgoFilter, trainErrorView, trainList, transfersContainer);
    }
    // getResourceName turns the failing id into its full resource name, so the message names the
    // view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
