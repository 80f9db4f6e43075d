/*
 * Declares the abstract data binding for the notification header layout: four TextViews and a
 * bindable order that an implementing class turns into text. The static inflate and bind methods
 * hand the layout id to ViewDataBinding, which returns the binding for that layout. The overloads
 * without a component use DataBindingUtil's default one. setOrder is abstract so the
 * implementation can mark state dirty and schedule a rebind, while getOrder only reads mOrder.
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

public abstract class ItemNotificationHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView badge;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  /**
   * Written by the implementing setOrder; read back by getOrder and by the binding pass.
   */
  @Bindable
  protected OrderResponse mOrder;

  /**
   * _localFieldCount is the number of observable slots the base class tracks; the implementation
   * passes 1, for the first booking.
   */
  public ItemNotificationHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView badge, TextView date, TextView message, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badge = badge;
    this.date = date;
    this.message = message;
    this.title = title;
  }

  public abstract void setOrder(@Nullable OrderResponse order);

  @Nullable
  public OrderResponse getOrder() {
    return mOrder;
  }

  @NonNull
  public static ItemNotificationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNotificationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNotificationHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotificationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNotificationHeaderBinding>inflateInternal(inflater, R.layout.item_notification_header, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemNotificationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNotificationHeaderBinding>inflateInternal(inflater, R.layout.item_notification_header, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemNotificationHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns what ViewDataBinding.bind produces for this layout, cast to this type.
    return (ItemNotificationHeaderBinding)bind(component, view, R.layout.item_notification_header);
  }
}
