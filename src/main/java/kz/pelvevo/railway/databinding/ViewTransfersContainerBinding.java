/*
 * Declares the data-binding holder for a transfers list section: an included header layout, bound
 * as its own binding, and a recycler view for the transfer entries. The data binding library
 * creates instances from the view_transfers_container layout. The short inflate and bind overloads
 * supply DataBindingUtil's default component before delegating to the deprecated forms.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kz.pelvevo.railway.R;

public abstract class ViewTransfersContainerBinding extends ViewDataBinding {
  /**
   * This is an included layout, so the field is a nested binding rather than a view, and the
   * header's widgets are reached through it.
   */
  @NonNull
  public final LayoutTrainsTransferHeaderBinding header;

  @NonNull
  public final RecyclerView transfersRecycler;

  public ViewTransfersContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTrainsTransferHeaderBinding header, RecyclerView transfersRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.transfersRecycler = transfersRecycler;
  }

  @NonNull
  public static ViewTransfersContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewTransfersContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewTransfersContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewTransfersContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewTransfersContainerBinding>inflateInternal(inflater, R.layout.view_transfers_container, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewTransfersContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attaching. The result is a detached
    // view tree that the caller must add to a hierarchy itself.
    return ViewDataBinding.<ViewTransfersContainerBinding>inflateInternal(inflater, R.layout.view_transfers_container, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ViewTransfersContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from view_transfers_container.
    return (ViewTransfersContainerBinding)bind(component, view, R.layout.view_transfers_container);
  }
}
