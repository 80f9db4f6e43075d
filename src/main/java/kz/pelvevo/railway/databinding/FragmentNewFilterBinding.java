/*
 * Declares an abstract data-binding class for the new filter layout that holds typed references to
 * its buttons, checkboxes, titles, scroll view, header and two ItemTimeBinding objects. The
 * constructor hands the binding component, root and local field count to ViewDataBinding and
 * stores the children. The three undeprecated entry points fill in
 * DataBindingUtil.getDefaultComponent() and delegate to deprecated overloads that take an explicit
 * component. Those overloads call ViewDataBinding's inflateInternal or bind with
 * R.layout.fragment_new_filter.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kz.pelvevo.railway.R;

/**
 * Suppresses the warnings raised because the undeprecated methods below call this class's own
 * deprecated overloads.
 */
@SuppressWarnings("deprecation")
public abstract class FragmentNewFilterBinding extends ViewDataBinding {
  @NonNull
  public final Button applyFilter;

  /**
   * Held as an ItemTimeBinding rather than a plain view, so its own fields are reached through it;
   * departureTimeLayout has the same type.
   */
  @NonNull
  public final ItemTimeBinding arrivalTimeLayout;

  @NonNull
  public final TextView arrivalTitle;

  @NonNull
  public final CheckBox cheapPriceFilter;

  @NonNull
  public final ImageView close;

  @NonNull
  public final CheckBox common;

  @NonNull
  public final CheckBox coupe;

  @NonNull
  public final ItemTimeBinding departureTimeLayout;

  @NonNull
  public final TextView departureTitle;

  @NonNull
  public final CheckBox expensivePriceFilter;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final CheckBox lowPriceFilter;

  @NonNull
  public final CheckBox lowerPlaces;

  @NonNull
  public final CheckBox lux;

  @NonNull
  public final CheckBox mediumPriceFilter;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final CheckBox platzkartSeat;

  @NonNull
  public final CheckBox seatPlace;

  @NonNull
  public final CheckBox softSeats;

  @NonNull
  public final CheckBox talgo;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView wagonTypeTitle;

  /**
   * Arguments are stored as given; the first three go to ViewDataBinding and the rest fill the
   * public fields in declaration order.
   */
  public FragmentNewFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button applyFilter, ItemTimeBinding arrivalTimeLayout, TextView arrivalTitle,
      CheckBox cheapPriceFilter, ImageView close, CheckBox common, CheckBox coupe,
      ItemTimeBinding departureTimeLayout, TextView departureTitle, CheckBox expensivePriceFilter,
      LinearLayout header, CheckBox lowPriceFilter, CheckBox lowerPlaces, CheckBox lux,
      CheckBox mediumPriceFilter, NestedScrollView nestedScrollView, CheckBox platzkartSeat,
      CheckBox seatPlace, CheckBox softSeats, CheckBox talgo, TextView textView21,
      TextView wagonTypeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyFilter = applyFilter;
    this.arrivalTimeLayout = arrivalTimeLayout;
    this.arrivalTitle = arrivalTitle;
    this.cheapPriceFilter = cheapPriceFilter;
    this.close = close;
    this.common = common;
    this.coupe = coupe;
    this.departureTimeLayout = departureTimeLayout;
    this.departureTitle = departureTitle;
    this.expensivePriceFilter = expensivePriceFilter;
    this.header = header;
    this.lowPriceFilter = lowPriceFilter;
    this.lowerPlaces = lowerPlaces;
    this.lux = lux;
    this.mediumPriceFilter = mediumPriceFilter;
    this.nestedScrollView = nestedScrollView;
    this.platzkartSeat = platzkartSeat;
    this.seatPlace = seatPlace;
    this.softSeats = softSeats;
    this.talgo = talgo;
    this.textView21 = textView21;
    this.wagonTypeTitle = wagonTypeTitle;
  }

  @NonNull
  public static FragmentNewFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default binding component, so callers that supply none get whatever DataBindingUtil
    // returns as its default.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNewFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNewFilterBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_new_filter and returns its binding object,
    // attaching it to parent when attachToParent is true.
    return ViewDataBinding.<FragmentNewFilterBinding>inflateInternal(inflater, R.layout.fragment_new_filter, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentNewFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with a null parent and attachToParent false.
    return ViewDataBinding.<FragmentNewFilterBinding>inflateInternal(inflater, R.layout.fragment_new_filter, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentNewFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the result is cast; it binds view against
    // R.layout.fragment_new_filter with the given component.
    return (FragmentNewFilterBinding)bind(component, view, R.layout.fragment_new_filter);
  }
}
