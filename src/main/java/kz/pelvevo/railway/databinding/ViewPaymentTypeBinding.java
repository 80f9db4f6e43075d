/*
 * Holds typed references to the views of the view_payment_type layout, so callers can reach them
 * without repeated lookups. A binding comes either from inflate, which inflates the layout and
 * then calls bind on its root, or from bind alone on an existing view tree. bind looks up seven
 * child views by id in a fixed order and builds the instance through the private constructor. If
 * any of them is absent it throws instead of returning a partial binding, and once built the
 * instance never changes because every field is final.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class ViewPaymentTypeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed through getRoot; bind casts the passed view to
   * ConstraintLayout, so the layout's top element must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView paymentLogo;

  @NonNull
  public final RelativeLayout paymentTextContainer;

  @NonNull
  public final TextView paymentTitle;

  @NonNull
  public final TextView paymentTitleSubtitle;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView rahmetCashbackLabel;

  @NonNull
  public final View separatorLine;

  private ViewPaymentTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView paymentLogo, @NonNull RelativeLayout paymentTextContainer,
      @NonNull TextView paymentTitle, @NonNull TextView paymentTitleSubtitle,
      @NonNull RadioButton radioButton, @NonNull TextView rahmetCashbackLabel,
      @NonNull View separatorLine) {
    this.rootView = rootView;
    this.paymentLogo = paymentLogo;
    this.paymentTextContainer = paymentTextContainer;
    this.paymentTitle = paymentTitle;
    this.paymentTitleSubtitle = paymentTitleSubtitle;
    this.radioButton = radioButton;
    this.rahmetCashbackLabel = rahmetCashbackLabel;
    this.separatorLine = separatorLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaymentTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaymentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // left false and done separately below; when attachToParent is true the parent must be
    // non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.view_payment_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaymentTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before searching, so when a lookup returns null the labelled break
    // leaves the block with id still naming that view; the first absent view in this order is the
    // one reported, e.g. if payment_title and radio_button are both missing, only payment_title
    // appears in the message.
    missingId: {
      id = R.id.payment_logo;
      ImageView paymentLogo = ViewBindings.findChildViewById(rootView, id);
      if (paymentLogo == null) {
        break missingId;
      }

      id = R.id.payment_text_container;
      RelativeLayout paymentTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentTextContainer == null) {
        break missingId;
      }

      id = R.id.payment_title;
      TextView paymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentTitle == null) {
        break missingId;
      }

      id = R.id.payment_title_subtitle;
      TextView paymentTitleSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentTitleSubtitle == null) {
        break missingId;
      }

      id = R.id.radio_button;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.rahmet_cashback_label;
      TextView rahmetCashbackLabel = ViewBindings.findChildViewById(rootView, id);
      if (rahmetCashbackLabel == null) {
        break missingId;
      }

      id = R.id.separator_line;
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }

      // Reached only when all seven lookups found their view.
      return new ViewPaymentTypeBinding((ConstraintLayout) rootView, paymentLogo,
          paymentTextContainer, paymentTitle, paymentTitleSubtitle, radioButton,
          rahmetCashbackLabel, separatorLine);
    }
    // Turns the numeric id into its resource name so the exception message names the view rather
    // than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
