/*
 * Declares the typed view fields for the layout_show_user_gender layout and the static ways to
 * obtain an instance, leaving rebinding to a concrete subclass. Every inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. The
 * overloads without a component argument supply DataBindingUtil.getDefaultComponent().
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kz.pelvevo.railway.R;

public abstract class LayoutShowUserGenderBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox genderCheckBox;

  @NonNull
  public final TextView howText;

  @NonNull
  public final TextView showForOthersText;

  /**
   * Takes views already resolved by the subclass and stores them as-is. _localFieldCount is handed
   * unchanged to ViewDataBinding.
   */
  public LayoutShowUserGenderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox genderCheckBox, TextView howText, TextView showForOthersText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.genderCheckBox = genderCheckBox;
    this.howText = howText;
    this.showForOthersText = showForOthersText;
  }

  @NonNull
  public static LayoutShowUserGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutShowUserGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShowUserGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Whether the new root is attached to root depends only on attachToRoot. The generic argument
    // types the returned binding as this class.
    return ViewDataBinding.<LayoutShowUserGenderBinding>inflateInternal(inflater, R.layout.layout_show_user_gender, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutShowUserGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attachment, so the root is returned
    // detached.
    return ViewDataBinding.<LayoutShowUserGenderBinding>inflateInternal(inflater, R.layout.layout_show_user_gender, null, false, component);
  }

  public static LayoutShowUserGenderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutShowUserGenderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding produced for this layout id has this type.
    return (LayoutShowUserGenderBinding)bind(component, view, R.layout.layout_show_user_gender);
  }
}
