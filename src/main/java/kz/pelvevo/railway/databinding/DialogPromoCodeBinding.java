/*
 * Typed holder for the data-binding layout dialog_promo_code. It exposes the layout's four views
 * as final fields: a cancel label, a prompt label, a code input field and a recalculate label.
 * Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), and the object the library builds is cast back to this
 * type.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kz.pelvevo.railway.R;

public abstract class DialogPromoCodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView enterCodeText;

  @NonNull
  public final EditText promoCodeEdit;

  @NonNull
  public final TextView recalculateText;

  public DialogPromoCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelText, TextView enterCodeText, EditText promoCodeEdit, TextView recalculateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelText = cancelText;
    this.enterCodeText = enterCodeText;
    this.promoCodeEdit = promoCodeEdit;
    this.recalculateText = recalculateText;
  }

  @NonNull
  public static DialogPromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPromoCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and unattached, so the caller has to place the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPromoCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides what gets inflated, and inflateInternal returns the binding object
    // created for that layout.
    return ViewDataBinding.<DialogPromoCodeBinding>inflateInternal(inflater, R.layout.dialog_promo_code, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogPromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with a null parent and attachToRoot false.
    return ViewDataBinding.<DialogPromoCodeBinding>inflateInternal(inflater, R.layout.dialog_promo_code, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DialogPromoCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree already inflated from dialog_promo_code instead of inflating a new one.
    // The library's result is cast to this type.
    return (DialogPromoCodeBinding)bind(component, view, R.layout.dialog_promo_code);
  }
}
