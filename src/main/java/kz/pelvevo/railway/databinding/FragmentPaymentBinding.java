/*
 * Declares typed references to the views of the fragment_payment data-binding layout, including a
 * nested LayoutOrderDetailContainerBinding for the included order details, and offers inflate and
 * bind entry points. It declares no binding variables of its own. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_payment, and each bind ends in
 * ViewDataBinding.bind with that layout id. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kz.pelvevo.railway.R;
import kz.pelvevo.railway.views.PreloaderView;

/**
 * Abstract: instances come from inflateInternal or bind, which create the concrete subclass for
 * fragment_payment, and that subclass supplies the view references to the constructor below.
 */
public abstract class FragmentPaymentBinding extends ViewDataBinding {

  @NonNull
  public final TextView amountToPayText;

  @NonNull
  public final LinearLayout copyContainer;

  @NonNull
  public final ImageView copyImage;

  @NonNull
  public final LinearLayout discountContainer;

  @NonNull
  public final TextView discountTitleText;

  @NonNull
  public final TextView discountValueText;

  @NonNull
  public final TextView minutes1;

  @NonNull
  public final TextView minutes2;

  /**
   * An included layout exposed as its own binding, so its children are reached through this field
   * rather than being listed here.
   */
  @NonNull
  public final LayoutOrderDetailContainerBinding orderDetailsContainer;

  @NonNull
  public final LinearLayout orderDetailsContainerLayout;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final LinearLayout paymentMethodsLayout;

  @NonNull
  public final PreloaderView preloaderView;

  @NonNull
  public final TextView seconds1;

  @NonNull
  public final TextView seconds2;

  @NonNull
  public final Button showOrderDetailsButton;

  @NonNull
  public final TextView timeLimitMessage;

  @NonNull
  public final LinearLayout timer;

  @NonNull
  public final LinearLayout totalContainer;

  @NonNull
  public final TextView totalTitleText;

  @NonNull
  public final TextView totalValueText;

  /**
   * Stores each reference as given; the fields are marked NonNull, so the subclass must pass
   * non-null views. _localFieldCount is passed to ViewDataBinding unchanged.
   */
  public FragmentPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amountToPayText, LinearLayout copyContainer, ImageView copyImage,
      LinearLayout discountContainer, TextView discountTitleText, TextView discountValueText,
      TextView minutes1, TextView minutes2, LayoutOrderDetailContainerBinding orderDetailsContainer,
      LinearLayout orderDetailsContainerLayout, TextView orderNumber,
      LinearLayout paymentMethodsLayout, PreloaderView preloaderView, TextView seconds1,
      TextView seconds2, Button showOrderDetailsButton, TextView timeLimitMessage,
      LinearLayout timer, LinearLayout totalContainer, TextView totalTitleText,
      TextView totalValueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountToPayText = amountToPayText;
    this.copyContainer = copyContainer;
    this.copyImage = copyImage;
    this.discountContainer = discountContainer;
    this.discountTitleText = discountTitleText;
    this.discountValueText = discountValueText;
    this.minutes1 = minutes1;
    this.minutes2 = minutes2;
    this.orderDetailsContainer = orderDetailsContainer;
    this.orderDetailsContainerLayout = orderDetailsContainerLayout;
    this.orderNumber = orderNumber;
    this.paymentMethodsLayout = paymentMethodsLayout;
    this.preloaderView = preloaderView;
    this.seconds1 = seconds1;
    this.seconds2 = seconds2;
    this.showOrderDetailsButton = showOrderDetailsButton;
    this.timeLimitMessage = timeLimitMessage;
    this.timer = timer;
    this.totalContainer = totalContainer;
    this.totalTitleText = totalTitleText;
    this.totalValueText = totalValueText;
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, the inflated layout is added to root; when false, root only
   * supplies layout params, and a null root gives none.
   */
  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPaymentBinding>inflateInternal(inflater, R.layout.fragment_payment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPaymentBinding>inflateInternal(inflater, R.layout.fragment_payment, null, false, component);
  }

  /**
   * Binds a view that was already inflated from fragment_payment; the cast in the component
   * overload relies on the binding created for that layout being a FragmentPaymentBinding.
   */
  public static FragmentPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPaymentBinding)bind(component, view, R.layout.fragment_payment);
  }
}
