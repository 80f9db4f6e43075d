/*
 * Declares typed fields for the four check boxes of the item_time layout and the static entry
 * points that create or attach a binding for it. Every entry point ends in the data binding
 * library, which inflates R.layout.item_time or binds an existing view and returns it as this
 * type.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kz.pelvevo.railway.R;

public abstract class ItemTimeBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox afternoon;

  @NonNull
  public final CheckBox evening;

  @NonNull
  public final CheckBox morning;

  @NonNull
  public final CheckBox night;

  public ItemTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox afternoon, CheckBox evening, CheckBox morning, CheckBox night) {
    super(_bindingComponent, _root, _localFieldCount);
    this.afternoon = afternoon;
    this.evening = evening;
    this.morning = morning;
    this.night = night;
  }

  @NonNull
  public static ItemTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The overloads without a component use the library's default DataBindingComponent, which is
    // null unless one was set globally through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTimeBinding>inflateInternal(inflater, R.layout.item_time, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is returned detached and
    // without layout params from any container.
    return ViewDataBinding.<ItemTimeBinding>inflateInternal(inflater, R.layout.item_time, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the generic ViewDataBinding that the library's bind returns for this layout
    // id.
    return (ItemTimeBinding)bind(component, view, R.layout.item_time);
  }
}
