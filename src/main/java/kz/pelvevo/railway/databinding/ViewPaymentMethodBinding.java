/*
 * Binds the view_payment_method layout, a LinearLayout root, to eleven required children. inflate
 * builds the tree and passes the root to bind. bind checks each id in order, stops at the first
 * missing one with a NullPointerException, and otherwise hands all views to the private
 * constructor. Several ids are written in snake case and reach Java under camel-case field names,
 * for example buy_with_gpay_in_en_ru as buyWithGpayInEnRu.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class ViewPaymentMethodBinding implements ViewBinding {
  /**
   * Reached through getRoot and typed LinearLayout because bind casts the root to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buyWithGpayInEnRu;

  @NonNull
  public final TextView buyWithGpayInKz;

  @NonNull
  public final ImageView chocoPaymentImage;

  /**
   * Declared as a LinearLayout, not a Button, so only the general View and ViewGroup API, such as
   * click listeners, applies to it.
   */
  @NonNull
  public final LinearLayout gpayButton;

  @NonNull
  public final Button paymentButton;

  @NonNull
  public final TextView paymentDescription;

  @NonNull
  public final ImageView paymentImage;

  /**
   * Declared as ImageView, so it is updated through image methods; this type has no text API.
   */
  @NonNull
  public final ImageView paymentPromoEndTv;

  @NonNull
  public final TextView paymentPromoTv;

  @NonNull
  public final TextView paymentTitle;

  @NonNull
  public final LinearLayout promoLayout;

  /**
   * Private, so every instance comes from bind after all eleven views were found non-null.
   */
  private ViewPaymentMethodBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buyWithGpayInEnRu, @NonNull TextView buyWithGpayInKz,
      @NonNull ImageView chocoPaymentImage, @NonNull LinearLayout gpayButton,
      @NonNull Button paymentButton, @NonNull TextView paymentDescription,
      @NonNull ImageView paymentImage, @NonNull ImageView paymentPromoEndTv,
      @NonNull TextView paymentPromoTv, @NonNull TextView paymentTitle,
      @NonNull LinearLayout promoLayout) {
    this.rootView = rootView;
    this.buyWithGpayInEnRu = buyWithGpayInEnRu;
    this.buyWithGpayInKz = buyWithGpayInKz;
    this.chocoPaymentImage = chocoPaymentImage;
    this.gpayButton = gpayButton;
    this.paymentButton = paymentButton;
    this.paymentDescription = paymentDescription;
    this.paymentImage = paymentImage;
    this.paymentPromoEndTv = paymentPromoEndTv;
    this.paymentPromoTv = paymentPromoTv;
    this.paymentTitle = paymentTitle;
    this.promoLayout = promoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here so the layout's root, not the parent, is what bind receives.
    // The parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.view_payment_method, parent, false);
    // Calling with attachToParent true and a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaymentMethodBinding bind(@NonNull View rootView) {
    // The block is left with the id of the first missing view.
    int id;
    // For example, if buy_with_gpay_in_kz and promoLayout are both absent, the message reports
    // buy_with_gpay_in_kz, since it is checked second and promoLayout last.
    missingId: {
      id = R.id.buy_with_gpay_in_en_ru;
      // findChildViewById returns null when no descendant of rootView has the id. A view of
      // another class under the id would fail the typed assignment with a ClassCastException.
      TextView buyWithGpayInEnRu = ViewBindings.findChildViewById(rootView, id);
      if (buyWithGpayInEnRu == null) {
        break missingId;
      }

      id = R.id.buy_with_gpay_in_kz;
      TextView buyWithGpayInKz = ViewBindings.findChildViewById(rootView, id);
      if (buyWithGpayInKz == null) {
        break missingId;
      }

      id = R.id.chocoPaymentImage;
      ImageView chocoPaymentImage = ViewBindings.findChildViewById(rootView, id);
      if (chocoPaymentImage == null) {
        break missingId;
      }

      id = R.id.gpay_button;
      // The view under gpay_button must be a LinearLayout to pass this typed assignment.
      LinearLayout gpayButton = ViewBindings.findChildViewById(rootView, id);
      if (gpayButton == null) {
        break missingId;
      }

      id = R.id.paymentButton;
      Button paymentButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentButton == null) {
        break missingId;
      }

      id = R.id.paymentDescription;
      TextView paymentDescription = ViewBindings.findChildViewById(rootView, id);
      if (paymentDescription == null) {
        break missingId;
      }

      id = R.id.paymentImage;
      ImageView paymentImage = ViewBindings.findChildViewById(rootView, id);
      if (paymentImage == null) {
        break missingId;
      }

      id = R.id.paymentPromoEndTv;
      ImageView paymentPromoEndTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentPromoEndTv == null) {
        break missingId;
      }

      id = R.id.paymentPromoTv;
      TextView paymentPromoTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentPromoTv == null) {
        break missingId;
      }

      id = R.id.paymentTitle;
      TextView paymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentTitle == null) {
        break missingId;
      }

      id = R.id.promoLayout;
      LinearLayout promoLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoLayout == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast requires the root to be a
      // LinearLayout.
      return new ViewPaymentMethodBinding((LinearLayout) rootView, buyWithGpayInEnRu,
          buyWithGpayInKz, chocoPaymentImage, gpayButton, paymentButton, paymentDescription,
          paymentImage, paymentPromoEndTv, paymentPromoTv, paymentTitle, promoLayout);
    }
    // The id is resolved to its package:id/name form for the message, and the exception leaves no
    // partly built binding behind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
