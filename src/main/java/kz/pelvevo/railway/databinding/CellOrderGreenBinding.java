/*
 * Declares the data-binding class for cell_order_green: six TextViews plus an OrderResponse
 * variable named order. The static inflate and bind methods pass the layout id and a binding
 * component to ViewDataBinding, which creates the concrete binding for this layout. The overloads
 * without a component use DataBindingUtil.getDefaultComponent(). setOrder is abstract, so the
 * concrete binding supplies how an order reaches the views.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kz.pelvevo.railway.R;
import kz.pelvevo.railway.order.model.OrderResponse;

public abstract class CellOrderGreenBinding extends ViewDataBinding {
  @NonNull
  public final TextView badge;

  @NonNull
  public final TextView issuedDayText;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView timer;

  @NonNull
  public final TextView title;

  @Bindable
  protected OrderResponse mOrder;

  /**
   * _localFieldCount goes to the ViewDataBinding constructor, which sizes its tracking of observed
   * fields from it; the six views are stored as given.
   */
  public CellOrderGreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView badge, TextView issuedDayText, TextView message, TextView status, TextView timer,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badge = badge;
    this.issuedDayText = issuedDayText;
    this.message = message;
    this.status = status;
    this.timer = timer;
    this.title = title;
  }

  public abstract void setOrder(@Nullable OrderResponse order);

  @Nullable
  public OrderResponse getOrder() {
    // Returns the field directly, with no check; this is null before an order has been set.
    return mOrder;
  }

  @NonNull
  public static CellOrderGreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellOrderGreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellOrderGreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The cast relies on ViewDataBinding returning this layout's binding type for
    // R.layout.cell_order_green.
    return (CellOrderGreenBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cell_order_green, null,
        false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static CellOrderGreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // Unlike the view-binding classes, attaching is passed straight through to ViewDataBinding,
    // which does the inflating and attaching itself.
    return (CellOrderGreenBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cell_order_green, root,
        attachToRoot, bindingComponent);
  }

  @NonNull
  public static CellOrderGreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellOrderGreenBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds a view already inflated from cell_order_green. The layout id tells ViewDataBinding
    // which binding to create for it.
    return (CellOrderGreenBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.cell_order_green);
  }
}
