package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kz.pelvevo.railway.R;

/**
 * Base class for bindings of view_wagon_type; concrete bindings supply the views, which stay fixed
 * after construction.
 */
public abstract class ViewWagonTypeBinding extends ViewDataBinding {

  public final TextView lowerPlacesLabel;
  public final LinearLayout mainLayout;
  public final TextView reviewsText;
  public final TextView totalPlacesLabel;
  public final RadioButton typeButtonGreen55;
  public final TextView upperPlacesLabel;
  public final TextView wagonPriceLabel;
  public final TextView wagonTypeLabel;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding. The views are
   * stored in the order given, so swapping two TextView arguments silently swaps the fields.
   */
  public ViewWagonTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView lowerPlacesLabel, LinearLayout mainLayout, TextView reviewsText,
      TextView totalPlacesLabel, RadioButton typeButtonGreen55, TextView upperPlacesLabel,
      TextView wagonPriceLabel, TextView wagonTypeLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lowerPlacesLabel = lowerPlacesLabel;
    this.mainLayout = mainLayout;
    this.reviewsText = reviewsText;
    this.totalPlacesLabel = totalPlacesLabel;
    this.typeButtonGreen55 = typeButtonGreen55;
    this.upperPlacesLabel = upperPlacesLabel;
    this.wagonPriceLabel = wagonPriceLabel;
    this.wagonTypeLabel = wagonTypeLabel;
  }

  public static ViewWagonTypeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the root comes back detached.
   */
  public static ViewWagonTypeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ViewWagonTypeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWagonTypeBinding bind(View view, Object component) {
    return (ViewWagonTypeBinding)bind(component, view, R.layout.view_wagon_type);
  }

  @Deprecated
  public static ViewWagonTypeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent, Object component) {
    return (ViewWagonTypeBinding)inflateInternal(inflater, R.layout.view_wagon_type, parent, attachToParent, component);
  }

  @Deprecated
  public static ViewWagonTypeBinding inflate(LayoutInflater inflater, Object component) {
    // With a null parent, the root's layout parameters from the XML are dropped until it is added
    // to a container.
    return (ViewWagonTypeBinding)inflateInternal(inflater, R.layout.view_wagon_type, null, false, component);
  }
}
