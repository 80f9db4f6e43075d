/*
 * Gives typed access to the views of the order-list layout and holds the OrderViewModel that the
 * layout's bindings read. Each static inflate and bind method ends up in ViewDataBinding, which
 * builds or binds the view tree for R.layout.fragment_order_list and returns a concrete subclass
 * of this class. Callers then hand the model over through setViewModel. The overloads without a
 * component argument fill in DataBindingUtil's default component.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kz.pelvevo.railway.R;
import kz.pelvevo.railway.order.viewModel.OrderViewModel;
import kz.pelvevo.railway.views.SegmentedControlWidgetNew;

public abstract class FragmentOrderListBinding extends ViewDataBinding {
  @NonNull
  public final SegmentedControlWidgetNew activeOrPastTabs;

  @NonNull
  public final RecyclerView inactiveOrdersList;

  @NonNull
  public final ConstraintLayout noContentNewLayout;

  @NonNull
  public final TextView noContentSubtitle;

  @NonNull
  public final ImageView noContentTitle;

  @NonNull
  public final RecyclerView orderList;

  @NonNull
  public final Button startSearchButton;

  /**
   * getViewModel returns this field as it stands, so it reads null until a model has been stored.
   */
  @Bindable
  protected OrderViewModel mViewModel;

  @NonNull
  public final SwipeRefreshLayout swipe;

  /**
   * The view references are fixed once, here. _bindingComponent and _localFieldCount go straight
   * to ViewDataBinding.
   */
  public FragmentOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SegmentedControlWidgetNew activeOrPastTabs, RecyclerView inactiveOrdersList,
      ConstraintLayout noContentNewLayout, TextView noContentSubtitle, ImageView noContentTitle,
      RecyclerView orderList, Button startSearchButton, SwipeRefreshLayout swipe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activeOrPastTabs = activeOrPastTabs;
    this.inactiveOrdersList = inactiveOrdersList;
    this.noContentNewLayout = noContentNewLayout;
    this.noContentSubtitle = noContentSubtitle;
    this.noContentTitle = noContentTitle;
    this.orderList = orderList;
    this.startSearchButton = startSearchButton;
    this.swipe = swipe;
  }

  /**
   * Left abstract, so the concrete subclass decides how a new model, or null, is stored and
   * applied to the views.
   */
  public abstract void setViewModel(@Nullable OrderViewModel viewModel);

  @Nullable
  public OrderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed on unchanged, so when it is true the inflater itself adds the layout
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderListBinding>inflateInternal(inflater, R.layout.fragment_order_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is left detached and the caller must add getRoot()
    // to a container.
    return ViewDataBinding.<FragmentOrderListBinding>inflateInternal(inflater, R.layout.fragment_order_list, null, false, component);
  }

  @NonNull
  public static FragmentOrderListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderListBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns its result typed as ViewDataBinding for the given layout id,
    // and the cast narrows it to this class.
    return (FragmentOrderListBinding)bind(component, view, R.layout.fragment_order_list);
  }
}
