/*
 * Declares the binding for layout_warning, whose only referenced view is the message TextView,
 * plus static factories that inflate the layout or wrap an existing view. All factories end in
 * ViewDataBinding.inflateInternal or the inherited bind with R.layout.layout_warning.
 * LayoutWarningBindingImpl is the subclass that supplies the message view.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kz.pelvevo.railway.R;

public abstract class LayoutWarningBinding extends ViewDataBinding {

  @NonNull public final TextView message;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * LayoutWarningBindingImpl passes 0.
   */
  public LayoutWarningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.message = message;
  }

  @NonNull
  public static LayoutWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the same default component as the one-argument inflate, but lets the caller choose the
    // parent and whether to attach.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutWarningBinding>inflateInternal(inflater, R.layout.layout_warning, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the inflated root gets no layout params from a parent.
    return ViewDataBinding.<LayoutWarningBinding>inflateInternal(inflater, R.layout.layout_warning, null, false, component);
  }

  public static LayoutWarningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutWarningBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutWarningBinding)bind(component, view, R.layout.layout_warning);
  }
}
