/*
 * Declares the typed views and the OTPViewModel variable for the fragment_otp data-binding layout,
 * and leaves setViewModel to the concrete subclass that updates the views. Every inflate and bind
 * route ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_otp, which create the concrete binding for that layout. The overloads without
 * a component argument use DataBindingUtil.getDefaultComponent().
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kz.pelvevo.railway.R;
import kz.pelvevo.railway.auth.ui.view.SMSCodeView;
import kz.pelvevo.railway.auth.ui.viewmodel.OTPViewModel;

public abstract class FragmentOtpBinding extends ViewDataBinding {

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout smsCodeContainer;

  @NonNull
  public final SMSCodeView smsCodeView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Read back by getViewModel and written by the subclass's setViewModel. Assigning it directly
   * would skip the dirty marking and rebind request that setViewModel performs, so the views would
   * not update.
   */
  @Bindable
  public OTPViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * FragmentOtpBindingImpl passes 1, for the loading LiveData.
   */
  public FragmentOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, ConstraintLayout smsCodeContainer, SMSCodeView smsCodeView,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.smsCodeContainer = smsCodeContainer;
    this.smsCodeView = smsCodeView;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable OTPViewModel viewModel);

  @Nullable
  public OTPViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOtpBinding>inflateInternal(inflater, R.layout.fragment_otp, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentOtpBinding>inflateInternal(inflater, R.layout.fragment_otp, null, false, component);
  }

  public static FragmentOtpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOtpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding created for R.layout.fragment_otp being a FragmentOtpBinding.
    return (FragmentOtpBinding)bind(component, view, R.layout.fragment_otp);
  }
}
