/*
 * Gives callers typed references to the views of the fragment_platform_wagons layout: the wagon
 * list, the scroll view, the preloader and the header layout, which holds two header view types.
 * inflate inflates the layout without attaching it to the inflater, optionally adds it to a
 * parent, and calls bind. bind casts the root to RelativeLayout and then looks up each child id in
 * turn. It throws at the first one that is absent, and otherwise builds the object.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;
import kz.pelvevo.railway.trip.wagons.views.WagonHeaderView;
import kz.pelvevo.railway.trip.wagons.views.WagonHeaderViewNew;
import kz.pelvevo.railway.views.PreloaderView;

public final class FragmentPlatformWagonsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root, obtained by a cast rather than by id.
   */
  @NonNull
  public final RelativeLayout platformWagonsFragment;

  @NonNull
  public final PreloaderView preloaderView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout wagonHeaderLayout;

  /**
   * wagonHeaderView and wagonHeaderViewNew have different types and ids, and bind requires both,
   * so the layout must contain both headers.
   */
  @NonNull
  public final WagonHeaderView wagonHeaderView;

  @NonNull
  public final WagonHeaderViewNew wagonHeaderViewNew;

  @NonNull
  public final RecyclerView wagonList;

  private FragmentPlatformWagonsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout platformWagonsFragment, @NonNull PreloaderView preloaderView,
      @NonNull NestedScrollView scrollView, @NonNull LinearLayout wagonHeaderLayout,
      @NonNull WagonHeaderView wagonHeaderView,
      @NonNull WagonHeaderViewNew wagonHeaderViewNew, @NonNull RecyclerView wagonList) {
    this.rootView = rootView;
    this.platformWagonsFragment = platformWagonsFragment;
    this.preloaderView = preloaderView;
    this.scrollView = scrollView;
    this.wagonHeaderLayout = wagonHeaderLayout;
    this.wagonHeaderView = wagonHeaderView;
    this.wagonHeaderViewNew = wagonHeaderViewNew;
    this.wagonList = wagonList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlatformWagonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static FragmentPlatformWagonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root and not parent.
    View root = inflater.inflate(R.layout.fragment_platform_wagons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlatformWagonsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The cast is the first step, before any id is assigned. A root that is not a RelativeLayout
      // fails with a ClassCastException before any child lookup runs.
      RelativeLayout platformWagonsFragment = (RelativeLayout) rootView;

      // id is set before each lookup, so a break leaves it naming the absent view. Only the first
      // missing view in this order is reported.
      id = R.id.preloader_view;
      PreloaderView preloaderView = ViewBindings.findChildViewById(rootView, id);
      if (preloaderView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.wagon_header_layout;
      LinearLayout wagonHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (wagonHeaderLayout == null) {
        break missingId;
      }

      id = R.id.wagon_header_view;
      WagonHeaderView wagonHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (wagonHeaderView == null) {
        break missingId;
      }

      id = R.id.wagon_header_view_new;
      WagonHeaderViewNew wagonHeaderViewNew = ViewBindings.findChildViewById(rootView, id);
      if (wagonHeaderViewNew == null) {
        break missingId;
      }

      id = R.id.wagon_list;
      RecyclerView wagonList = ViewBindings.findChildViewById(rootView, id);
      if (wagonList == null) {
        break missingId;
      }

      return new FragmentPlatformWagonsBinding((RelativeLayout) rootView, platformWagonsFragment,
          preloaderView, scrollView, wagonHeaderLayout, wagonHeaderView, wagonHeaderViewNew,
          wagonList);
    }
    // The message uses the resource name of the missing id. For example, it ends in
    // id/wagon_header_view when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
