/*
 * Declares the abstract data binding for the order details header: badge, message, timer and title
 * texts plus a bindable booking. The static inflate and bind methods hand the layout id to
 * ViewDataBinding. The overloads without a component use DataBindingUtil's default one. setBooking
 * is abstract so the implementation can observe the booking, mark it dirty and schedule a rebind;
 * getBooking just returns mBooking.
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
import kz.pelvevo.railway.order.model.Booking;

public abstract class ItemOrderDetailsHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView badge;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView timer;

  @NonNull
  public final TextView title;

  /**
   * Set by the implementing setBooking after it registers the booking for change events.
   */
  @Bindable
  protected Booking mBooking;

  /**
   * _localFieldCount tells the base class how many observable slots to track; the implementation
   * passes 1, for the booking.
   */
  public ItemOrderDetailsHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView badge, TextView message, TextView timer, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badge = badge;
    this.message = message;
    this.timer = timer;
    this.title = title;
  }

  public abstract void setBooking(@Nullable Booking booking);

  @Nullable
  public Booking getBooking() {
    return mBooking;
  }

  @NonNull
  public static ItemOrderDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument form with the default component, so both inflate
    // paths share inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOrderDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOrderDetailsHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOrderDetailsHeaderBinding>inflateInternal(inflater, R.layout.item_order_details_header, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemOrderDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOrderDetailsHeaderBinding>inflateInternal(inflater, R.layout.item_order_details_header, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemOrderDetailsHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOrderDetailsHeaderBinding)bind(component, view, R.layout.item_order_details_header);
  }
}
