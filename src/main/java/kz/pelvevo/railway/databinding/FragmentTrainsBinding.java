/*
 * Gives typed access to the train list screen's views, following the same inflate-then-bind flow
 * with a RelativeLayout root. bind finds each required child by id and throws a
 * NullPointerException naming the first one missing. One difference from a flat layout: the footer
 * is an included layout. Its root is found as a plain View and wrapped in its own
 * ViewFooterBinding, so the footer field is a nested binding rather than a view.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kz.pelvevo.railway.R;
import kz.pelvevo.railway.trip.trains.ui.views.NeighboringDatesView;
import kz.pelvevo.railway.trip.trains.ui.views.TrainErrorView;
import kz.pelvevo.railway.views.PreloaderView;

public final class FragmentTrainsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView astanaTime;

  @NonNull
  public final FloatingActionButton filter;

  /**
   * A binding, not a view: reach the footer's children through its fields and its root view
   * through getRoot.
   */
  @NonNull
  public final ViewFooterBinding footer;

  @NonNull
  public final CardView nearbyDatesContainer;

  @NonNull
  public final NeighboringDatesView neighboringDates;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final PreloaderView preloaderView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TrainErrorView trainErrorView;

  @NonNull
  public final RecyclerView trainList;

  private FragmentTrainsBinding(@NonNull RelativeLayout rootView, @NonNull TextView astanaTime,
      @NonNull FloatingActionButton filter, @NonNull ViewFooterBinding footer,
      @NonNull CardView nearbyDatesContainer, @NonNull NeighboringDatesView neighboringDates,
      @NonNull NestedScrollView nestedScrollView, @NonNull PreloaderView preloaderView,
      @NonNull ProgressBar progressBar, @NonNull TrainErrorView trainErrorView,
      @NonNull RecyclerView trainList) {
    this.rootView = rootView;
    this.astanaTime = astanaTime;
    this.filter = filter;
    this.footer = footer;
    this.nearbyDatesContainer = nearbyDatesContainer;
    this.neighboringDates = neighboringDates;
    this.nestedScrollView = nestedScrollView;
    this.preloaderView = preloaderView;
    this.progressBar = progressBar;
    this.trainErrorView = trainErrorView;
    this.trainList = trainList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that root is the layout's own top view; it is added to the
    // parent afterwards when asked.
    View root = inflater.inflate(R.layout.fragment_trains, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainsBinding bind(@NonNull View rootView) {
    int id;
    // As with the other lookups, id tracks the view being searched so the error after the block
    // can name it.
    missingId: {
      id = R.id.astanaTime;
      TextView astanaTime = ViewBindings.findChildViewById(rootView, id);
      if (astanaTime == null) {
        break missingId;
      }

      id = R.id.filter;
      FloatingActionButton filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.footer;
      // Typed as a plain View because this id sits on the root of the included layout;
      // ViewFooterBinding.bind checks the children inside it.
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // If the footer layout lacks one of its own views, ViewFooterBinding.bind throws its own
      // exception naming that child. This method's error path is not reached in that case.
      ViewFooterBinding footerBinding = ViewFooterBinding.bind(footer);

      id = R.id.nearbyDatesContainer;
      CardView nearbyDatesContainer = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.preloaderView;
      PreloaderView preloaderView = ViewBindings.findChildViewById(rootView, id);
      if (preloaderView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      // rootView is cast to RelativeLayout here, so a different root type fails with
      // ClassCastException after all lookups succeed.
      return new FragmentTrainsBinding((RelativeLayout) rootView, astanaTime, filter, footerBinding,
          nearbyDatesContainer, neighboringDates, nestedScrollView, preloaderView, progressBar,
          trainErrorView, trainList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Resolves the numeric id to its full resource name for the message, then reports it as a
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
