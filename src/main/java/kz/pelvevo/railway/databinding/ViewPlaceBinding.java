/*
 * Declares the data-binding type for the view_place layout, exposing its placeNumber and
 * genderText text views. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the view_place layout id, and
 * ViewDataBinding creates the concrete instance. ViewPlaceBindingImpl is a subclass that fills the
 * two fields through this constructor.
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

public abstract class ViewPlaceBinding extends ViewDataBinding {
  @NonNull
  public final TextView genderText;

  @NonNull
  public final TextView placeNumber;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; ViewPlaceBindingImpl
   * passes 0.
   */
  public ViewPlaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView genderText, TextView placeNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.genderText = genderText;
    this.placeNumber = placeNumber;
  }

  @NonNull
  public static ViewPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Overloads without a component use DataBindingUtil's default component, so they behave like
    // the deprecated forms called with that value.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewPlaceBinding>inflateInternal(inflater, R.layout.view_place, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewPlaceBinding>inflateInternal(inflater, R.layout.view_place, null, false, component);
  }

  public static ViewPlaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPlaceBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library pick the binding class for view_place; the cast assumes the
    // view was laid out from that layout.
    return (ViewPlaceBinding)bind(component, view, R.layout.view_place);
  }
}
