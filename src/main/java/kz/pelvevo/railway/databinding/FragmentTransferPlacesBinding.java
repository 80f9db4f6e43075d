/*
 * Declares the data-binding base type for the transfer places layout, holding its scroll
 * container, wagon header and wagon list. The static inflate and bind overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent(). They then delegate to the
 * component-taking versions. Those route through ViewDataBinding, which creates the concrete
 * binding class registered for R.layout.fragment_transfer_places.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kz.pelvevo.railway.R;
import kz.pelvevo.railway.trip.wagons.views.WagonHeaderView;

public abstract class FragmentTransferPlacesBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final WagonHeaderView wagonHeaderView;

  @NonNull
  public final RecyclerView wagonList;

  /**
   * Public so the concrete binding can call it; _localFieldCount tells the base class how many
   * observed fields to track.
   */
  public FragmentTransferPlacesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView scrollView, WagonHeaderView wagonHeaderView, RecyclerView wagonList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
    this.wagonHeaderView = wagonHeaderView;
    this.wagonList = wagonList;
  }

  @NonNull
  public static FragmentTransferPlacesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTransferPlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the returned binding's root is the
    // layout's own top view.
    return ViewDataBinding.<FragmentTransferPlacesBinding>inflateInternal(inflater, R.layout.fragment_transfer_places, null, false, component);
  }

  @NonNull
  public static FragmentTransferPlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTransferPlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the layout is added to parent as part of inflating.
    return ViewDataBinding.<FragmentTransferPlacesBinding>inflateInternal(inflater, R.layout.fragment_transfer_places, parent, attachToParent, component);
  }

  public static FragmentTransferPlacesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTransferPlacesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static ViewDataBinding.bind resolves the binding for this layout id on the given view.
    // The cast fails if that view was inflated from a layout tied to another binding class.
    return (FragmentTransferPlacesBinding)bind(component, view, R.layout.fragment_transfer_places);
  }
}
