/*
 * Declares the binding for refund_ticket_view, which exposes fourteen views. These are a ticket
 * checkbox, an arrow image, a ticket info container, and title/value text pairs for number,
 * commission, kTZPrice and refund. Each of the first three pairs also has its own LinearLayout
 * field. Static factories inflate the layout or wrap an existing view, all ending in
 * ViewDataBinding.inflateInternal or the inherited bind with R.layout.refund_ticket_view; the
 * overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kz.pelvevo.railway.R;

public abstract class RefundTicketViewBinding extends ViewDataBinding {

  @NonNull public final ImageView arrowImg;

  @NonNull public final LinearLayout commissionContainer;

  @NonNull public final TextView commissionTitle;

  @NonNull public final TextView commissionValue;

  @NonNull public final LinearLayout kTZHPriceContainer;

  @NonNull public final TextView kTZPriceTitle;

  @NonNull public final TextView kTZPriceValue;

  @NonNull public final LinearLayout numberContainer;

  @NonNull public final TextView numberTitle;

  @NonNull public final TextView numberValue;

  @NonNull public final TextView refundTitle;

  @NonNull public final TextView refundValueText;

  @NonNull public final CheckBox ticketCheck;

  @NonNull public final LinearLayout ticketInfContainer;

  /**
   * Views arrive in the same order as the fields, sorted by field name; the three leading
   * arguments go straight to ViewDataBinding.
   */
  public RefundTicketViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowImg, LinearLayout commissionContainer, TextView commissionTitle,
      TextView commissionValue, LinearLayout kTZHPriceContainer, TextView kTZPriceTitle,
      TextView kTZPriceValue, LinearLayout numberContainer, TextView numberTitle,
      TextView numberValue, TextView refundTitle, TextView refundValueText, CheckBox ticketCheck,
      LinearLayout ticketInfContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowImg = arrowImg;
    this.commissionContainer = commissionContainer;
    this.commissionTitle = commissionTitle;
    this.commissionValue = commissionValue;
    this.kTZHPriceContainer = kTZHPriceContainer;
    this.kTZPriceTitle = kTZPriceTitle;
    this.kTZPriceValue = kTZPriceValue;
    this.numberContainer = numberContainer;
    this.numberTitle = numberTitle;
    this.numberValue = numberValue;
    this.refundTitle = refundTitle;
    this.refundValueText = refundValueText;
    this.ticketCheck = ticketCheck;
    this.ticketInfContainer = ticketInfContainer;
  }

  @NonNull
  public static RefundTicketViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RefundTicketViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RefundTicketViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout params, as with
    // LayoutInflater.inflate.
    return ViewDataBinding.<RefundTicketViewBinding>inflateInternal(inflater, R.layout.refund_ticket_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RefundTicketViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RefundTicketViewBinding>inflateInternal(inflater, R.layout.refund_ticket_view, null, false, component);
  }

  public static RefundTicketViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RefundTicketViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of an inflated refund_ticket_view; the layout id is what the base
    // class uses to pick the binding class.
    return (RefundTicketViewBinding)bind(component, view, R.layout.refund_ticket_view);
  }
}
