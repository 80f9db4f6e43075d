/*
 * Declares the typed holder for the gender explanation bottom sheet on top of the data-binding
 * runtime: three final view fields, set once by a subclass constructor, plus static inflate and
 * bind entry points. Every entry point ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this sheet's layout ID. Overloads without a component argument supply
 * DataBindingUtil's default component. The runtime picks the concrete class, and the cast to this
 * type relies on that class extending it.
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

public abstract class FragmentGenderExplanationBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView animationImg;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks and is passed straight
   * to the runtime.
   */
  public FragmentGenderExplanationBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView animationImg, TextView subtitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationImg = animationImg;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public static FragmentGenderExplanationBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGenderExplanationBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGenderExplanationBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The runtime inflates the layout and builds the binding class registered for it. With a null
    // root and false, as in the overload below, the sheet is created detached.
    return ViewDataBinding.<FragmentGenderExplanationBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_gender_explanation_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentGenderExplanationBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentGenderExplanationBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_gender_explanation_bottom_sheet, null, false, component);
  }

  public static FragmentGenderExplanationBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGenderExplanationBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The runtime result is cast to this type, so view must be the root of this sheet's layout.
    return (FragmentGenderExplanationBottomSheetBinding)bind(component, view, R.layout.fragment_gender_explanation_bottom_sheet);
  }
}
