/*
 * Declares the abstract data binding for the order detail container layout, holding an arrow
 * image, a title and two OrderDetailsView children for the from and to sides. Every static factory
 * ends in ViewDataBinding.inflateInternal or bind with this layout's id. The overloads without a
 * component pass DataBindingUtil's default component, and the concrete subclass supplies the views
 * through the constructor.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kz.pelvevo.railway.R;
import kz.pelvevo.railway.trip.payment.view.OrderDetailsView;

public abstract class LayoutOrderDetailContainerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowImg;

  @NonNull
  public final OrderDetailsView orderDetailFrom;

  @NonNull
  public final TextView orderDetailTitle;

  @NonNull
  public final OrderDetailsView orderDetailTo;

  /**
   * _localFieldCount is the number of observable fields the subclass watches;
   * LayoutOrderDetailContainerBindingImpl passes 0.
   */
  public LayoutOrderDetailContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowImg, OrderDetailsView orderDetailFrom, TextView orderDetailTitle,
      OrderDetailsView orderDetailTo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowImg = arrowImg;
    this.orderDetailFrom = orderDetailFrom;
    this.orderDetailTitle = orderDetailTitle;
    this.orderDetailTo = orderDetailTo;
  }

  @NonNull
  public static LayoutOrderDetailContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with DataBindingUtil's default component, so the binding
    // uses whatever component has been set globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutOrderDetailContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutOrderDetailContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutOrderDetailContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout_order_detail_container and returns its binding; attachToRoot
    // decides whether the new view is added to root.
    return ViewDataBinding.<LayoutOrderDetailContainerBinding>inflateInternal(inflater, R.layout.layout_order_detail_container, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutOrderDetailContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutOrderDetailContainerBinding>inflateInternal(inflater, R.layout.layout_order_detail_container, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LayoutOrderDetailContainerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells data binding which binding class to build for view, and the cast narrows
    // the result to this abstract type.
    return (LayoutOrderDetailContainerBinding)bind(component, view, R.layout.layout_order_detail_container);
  }
}
