/*
 * Holds typed references to ten views of the layout_wagon_header layout and offers static
 * factories that either inflate that layout or wrap a view already inflated from it. Each factory
 * ends in ViewDataBinding.inflateInternal or the inherited bind with R.layout.layout_wagon_header,
 * and the base class decides which concrete binding class to build. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(). The view fields are final and set
 * once in the constructor, so an instance stays tied to one view tree.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kz.pelvevo.railway.R;

public abstract class LayoutWagonHeaderBinding extends ViewDataBinding {

  @NonNull public final TextView elReg;

  @NonNull public final TextView femaleWagonLabel;

  @NonNull public final LinearLayout femaleWagonLayout;

  @NonNull public final TextView freePlaceCount;

  @NonNull public final TextView seatsPlaces;

  @NonNull public final RelativeLayout topLayout;

  @NonNull public final TextView upperAndBottomSeats;

  @NonNull public final TextView wagonNumber;

  @NonNull public final TextView warningText;

  @NonNull public final LinearLayout warningsContainer;

  /**
   * Receives the child views in the same order as the fields; _bindingComponent, _root and
   * _localFieldCount go straight to ViewDataBinding.
   */
  public LayoutWagonHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView elReg, TextView femaleWagonLabel, LinearLayout femaleWagonLayout,
      TextView freePlaceCount, TextView seatsPlaces, RelativeLayout topLayout,
      TextView upperAndBottomSeats, TextView wagonNumber, TextView warningText,
      LinearLayout warningsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.elReg = elReg;
    this.femaleWagonLabel = femaleWagonLabel;
    this.femaleWagonLayout = femaleWagonLayout;
    this.freePlaceCount = freePlaceCount;
    this.seatsPlaces = seatsPlaces;
    this.topLayout = topLayout;
    this.upperAndBottomSeats = upperAndBottomSeats;
    this.wagonNumber = wagonNumber;
    this.warningText = warningText;
    this.warningsContainer = warningsContainer;
  }

  @NonNull
  public static LayoutWagonHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: this routes through the two-argument overload below with a null
    // parent and false, so the inflated root gets no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutWagonHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWagonHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater.inflate, a non-null root with attachToRoot false only supplies layout
    // params; with true the inflated view is added to root.
    return ViewDataBinding.<LayoutWagonHeaderBinding>inflateInternal(inflater, R.layout.layout_wagon_header, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutWagonHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutWagonHeaderBinding>inflateInternal(inflater, R.layout.layout_wagon_header, null, false, component);
  }

  public static LayoutWagonHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutWagonHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of an inflated layout_wagon_header; the layout id tells the base class
    // which binding class to build for it.
    return (LayoutWagonHeaderBinding)bind(component, view, R.layout.layout_wagon_header);
  }
}
