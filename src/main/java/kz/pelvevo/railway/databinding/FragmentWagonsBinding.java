/*
 * Gives typed access to the fragment_wagons layout: a preloader, a nested scroll view, two wagon
 * header views, the wagon list and the coordinator root. inflate builds the tree and hands it to
 * bind, which looks up five children by id in a fixed order. The first absent child makes bind
 * throw a NullPointerException naming it. The sixth view field, wagonsFragment, is not searched
 * for but filled from the root, so it and getRoot return the same object.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;
import kz.pelvevo.railway.trip.wagons.views.WagonHeaderView;
import kz.pelvevo.railway.views.PreloaderView;

/**
 * Views of R.layout.fragment_wagons, rooted at the CoordinatorLayout wagonsFragment.
 */
public final class FragmentWagonsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final PreloaderView preloaderView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final WagonHeaderView wagonHeaderView;

  @NonNull
  public final WagonHeaderView wagonHeaderViewNew;

  @NonNull
  public final RecyclerView wagonList;

  /**
   * Same object as rootView; it is set from the root cast in bind rather than found by id.
   */
  @NonNull
  public final CoordinatorLayout wagonsFragment;

  private FragmentWagonsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull PreloaderView preloaderView, @NonNull NestedScrollView scrollView,
      @NonNull WagonHeaderView wagonHeaderView, @NonNull WagonHeaderView wagonHeaderViewNew,
      @NonNull RecyclerView wagonList, @NonNull CoordinatorLayout wagonsFragment) {
    this.rootView = rootView;
    this.preloaderView = preloaderView;
    this.scrollView = scrollView;
    this.wagonHeaderView = wagonHeaderView;
    this.wagonHeaderViewNew = wagonHeaderViewNew;
    this.wagonList = wagonList;
    this.wagonsFragment = wagonsFragment;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWagonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWagonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_wagons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWagonsBinding bind(@NonNull View rootView) {
    // Carries the id being searched so the error path after the labelled block can report it.
    int id;
    missingId: {
      id = R.id.preloaderView;
      PreloaderView preloaderView = ViewBindings.findChildViewById(rootView, id);
      if (preloaderView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.wagonHeaderView;
      WagonHeaderView wagonHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (wagonHeaderView == null) {
        break missingId;
      }

      // Both header views share the WagonHeaderView type, so only their ids tell them apart.
      // Swapping these two ids would bind each field to the other view without any error.
      id = R.id.wagonHeaderViewNew;
      WagonHeaderView wagonHeaderViewNew = ViewBindings.findChildViewById(rootView, id);
      if (wagonHeaderViewNew == null) {
        break missingId;
      }

      id = R.id.wagonList;
      RecyclerView wagonList = ViewBindings.findChildViewById(rootView, id);
      if (wagonList == null) {
        break missingId;
      }

      // No lookup and no null check: the field is filled from the root, and a root that is not a
      // CoordinatorLayout throws ClassCastException here.
      CoordinatorLayout wagonsFragment = (CoordinatorLayout) rootView;

      return new FragmentWagonsBinding((CoordinatorLayout) rootView, preloaderView, scrollView,
          wagonHeaderView, wagonHeaderViewNew, wagonList, wagonsFragment);
    }
    // Only reachable through a break. For example, if wagonList alone is missing, the four earlier
    // lookups succeed and the message names the resource of wagonList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
