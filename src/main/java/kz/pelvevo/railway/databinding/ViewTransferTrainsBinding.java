/*
 * Declares the data-binding view holder for a transfer itinerary card: two train part views around
 * a divider, a transfer point label, a total duration label and a tickets button. The library
 * creates the concrete subclass through inflateInternal and bind, keyed by the
 * view_transfer_trains layout id. The shorter overloads only fill in DataBindingUtil's default
 * component and delegate to the deprecated forms that take one explicitly.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kz.pelvevo.railway.R;
import kz.pelvevo.railway.trip.trains.transfers.TransferTrainsPartView;

public abstract class ViewTransferTrainsBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final TransferTrainsPartView firstPart;

  @NonNull
  public final TransferTrainsPartView secondPart;

  @NonNull
  public final Button ticketsBtn;

  @NonNull
  public final TextView totalDuration;

  @NonNull
  public final TextView transferPointInfo;

  /**
   * Takes the child views a subclass has already resolved. _localFieldCount tells the base class
   * how many observable fields the binding tracks.
   */
  public ViewTransferTrainsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, TransferTrainsPartView firstPart, TransferTrainsPartView secondPart,
      Button ticketsBtn, TextView totalDuration, TextView transferPointInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.firstPart = firstPart;
    this.secondPart = secondPart;
    this.ticketsBtn = ticketsBtn;
    this.totalDuration = totalDuration;
    this.transferPointInfo = transferPointInfo;
  }

  @NonNull
  public static ViewTransferTrainsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewTransferTrainsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewTransferTrainsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewTransferTrainsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes attachToRoot straight to the library, instead of adding the view by hand as the plain
    // view bindings in this package do.
    return ViewDataBinding.<ViewTransferTrainsBinding>inflateInternal(inflater, R.layout.view_transfer_trains, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewTransferTrainsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewTransferTrainsBinding>inflateInternal(inflater, R.layout.view_transfer_trains, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ViewTransferTrainsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from view_transfer_trains. The layout id lets the
    // library pick the matching binding class.
    return (ViewTransferTrainsBinding)bind(component, view, R.layout.view_transfer_trains);
  }
}
