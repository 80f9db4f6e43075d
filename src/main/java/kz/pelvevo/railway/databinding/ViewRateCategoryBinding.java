/*
 * Abstract data-binding base for the view_rate_category layout, exposing two TextViews for a rate
 * name and value. Its inflate overloads call ViewDataBinding.inflateInternal and its bind
 * overloads call ViewDataBinding.bind, with the default component from DataBindingUtil when none
 * is passed. Concrete instances come from ViewDataBinding, not from this class.
 * ViewRateCategoryBindingImpl supplies the two views through the constructor below.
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

public abstract class ViewRateCategoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView rateName;

  @NonNull
  public final TextView rateValue;

  /**
   * Passes the component, root and local field count to ViewDataBinding and keeps the two views,
   * which a subclass resolves from the layout.
   */
  public ViewRateCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView rateName, TextView rateValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rateName = rateName;
    this.rateValue = rateValue;
  }

  @NonNull
  public static ViewRateCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the result is unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewRateCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRateCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding ViewDataBinding associates with
    // it, typed by the explicit type argument.
    return ViewDataBinding.<ViewRateCategoryBinding>inflateInternal(inflater, R.layout.view_rate_category, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewRateCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewRateCategoryBinding>inflateInternal(inflater, R.layout.view_rate_category, null, false, component);
  }

  public static ViewRateCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRateCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes ViewDataBinding.bind returns the binding for view_rate_category; the layout
    // id is passed so the right binding is chosen for the view.
    return (ViewRateCategoryBinding)ViewDataBinding.bind(component, view, R.layout.view_rate_category);
  }
}
