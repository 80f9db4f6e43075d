/*
 * Declares the data binding for the no-bed-linen layout, which exposes one CheckBox and leaves the
 * rest to a concrete subclass. The three public factories pass DataBindingUtil's default component
 * to the deprecated overloads. Those overloads either inflate the layout through inflateInternal
 * or bind an existing view with the layout id.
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

public abstract class LayoutNoBedLinenBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox noBedLinenCheckBox;

  public LayoutNoBedLinenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox noBedLinenCheckBox) {
    // The local field count goes to ViewDataBinding, which sizes its tracking of observed fields
    // by it.
    super(_bindingComponent, _root, _localFieldCount);
    this.noBedLinenCheckBox = noBedLinenCheckBox;
  }

  @NonNull
  public static LayoutNoBedLinenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutNoBedLinenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutNoBedLinenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNoBedLinenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutNoBedLinenBinding>inflateInternal(inflater, R.layout.layout_no_bed_linen, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutNoBedLinenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the returned root is not added to any view.
    return ViewDataBinding.<LayoutNoBedLinenBinding>inflateInternal(inflater, R.layout.layout_no_bed_linen, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LayoutNoBedLinenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails with ClassCastException if the binding found for the view is of another
    // class.
    return (LayoutNoBedLinenBinding)bind(component, view, R.layout.layout_no_bed_linen);
  }
}
