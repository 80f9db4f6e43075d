/*
 * Wraps the inflated fragment_payment_new layout in an object holding typed references to
 * twenty-eight of its descendant views plus the LinearLayout root. Both inflate methods end in
 * bind, and bind can also be called directly on a root that was already inflated. bind looks the
 * views up by id in a fixed order and builds the object only when every lookup succeeds. The first
 * absent id aborts with a NullPointerException naming that id. All fields are final, so they keep
 * pointing at the views found when bind ran.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;
import kz.pelvevo.railway.trip.payment.view.OrderInfoView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; the constructor is
 * private, so bind creates every instance.
 */
public final class FragmentPaymentNewBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, cast to LinearLayout; getRoot exposes it with that
   * narrower type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is non-null once construction ends, because bind only calls the constructor
   * after all twenty-eight lookups returned a view.
   */
  @NonNull
  public final TextView bookIsExpiringLabel;

  @NonNull
  public final TextView bookTimer;

  @NonNull
  public final Button bottomButton;

  @NonNull
  public final LinearLayout bottomButtonLayout;

  @NonNull
  public final TextView fullPaymentPrice;

  @NonNull
  public final RadioButton fullPaymentRadioButton;

  @NonNull
  public final TextView fullPaymentTitle;

  @NonNull
  public final LinearLayout fullPaymentType;

  /**
   * Typed RelativeLayout rather than Button, so the layout element with id gpay_bottom_button must
   * be a RelativeLayout or a subclass.
   */
  @NonNull
  public final RelativeLayout gpayBottomButton;

  @NonNull
  public final RelativeLayout gpayButton;

  @NonNull
  public final TextView howItWorksPrePayment;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView infoLayoutSubtitle;

  @NonNull
  public final TextView infoLayoutTitle;

  /**
   * Typed as OrderInfoView from the trip.payment.view package, so the element with id order_info
   * must be that class or a subclass of it.
   */
  @NonNull
  public final OrderInfoView orderInfo;

  @NonNull
  public final TextView payRestTillDate;

  /**
   * Typed TextView, so any click handling is attached to a TextView here, not a Button.
   */
  @NonNull
  public final TextView paymentButton;

  @NonNull
  public final CardView paymentMethodsContainer;

  @NonNull
  public final RadioGroup paymentMethodsGroup;

  @NonNull
  public final TextView paymentTypeLabel;

  @NonNull
  public final TextView paymentVariantLabel;

  @NonNull
  public final CardView paymentVariantsContainer;

  @NonNull
  public final RadioGroup paymentVariantsGroup;

  @NonNull
  public final TextView prePaymentPrice;

  @NonNull
  public final RadioButton prePaymentRadioButton;

  @NonNull
  public final TextView prePaymentSubtitle;

  @NonNull
  public final TextView prePaymentTitle;

  @NonNull
  public final ConstraintLayout prePaymentType;

  /**
   * Only stores each argument; the parameter order must match the argument order in bind's return
   * statement, since most neighbouring parameters share a type and a swap would still compile.
   */
  private FragmentPaymentNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bookIsExpiringLabel, @NonNull TextView bookTimer,
      @NonNull Button bottomButton, @NonNull LinearLayout bottomButtonLayout,
      @NonNull TextView fullPaymentPrice, @NonNull RadioButton fullPaymentRadioButton,
      @NonNull TextView fullPaymentTitle, @NonNull LinearLayout fullPaymentType,
      @NonNull RelativeLayout gpayBottomButton, @NonNull RelativeLayout gpayButton,
      @NonNull TextView howItWorksPrePayment, @NonNull LinearLayout infoLayout,
      @NonNull TextView infoLayoutSubtitle, @NonNull TextView infoLayoutTitle,
      @NonNull OrderInfoView orderInfo, @NonNull TextView payRestTillDate,
      @NonNull TextView paymentButton, @NonNull CardView paymentMethodsContainer,
      @NonNull RadioGroup paymentMethodsGroup, @NonNull TextView paymentTypeLabel,
      @NonNull TextView paymentVariantLabel, @NonNull CardView paymentVariantsContainer,
      @NonNull RadioGroup paymentVariantsGroup, @NonNull TextView prePaymentPrice,
      @NonNull RadioButton prePaymentRadioButton, @NonNull TextView prePaymentSubtitle,
      @NonNull TextView prePaymentTitle, @NonNull ConstraintLayout prePaymentType) {
    this.rootView = rootView;
    this.bookIsExpiringLabel = bookIsExpiringLabel;
    this.bookTimer = bookTimer;
    this.bottomButton = bottomButton;
    this.bottomButtonLayout = bottomButtonLayout;
    this.fullPaymentPrice = fullPaymentPrice;
    this.fullPaymentRadioButton = fullPaymentRadioButton;
    this.fullPaymentTitle = fullPaymentTitle;
    this.fullPaymentType = fullPaymentType;
    this.gpayBottomButton = gpayBottomButton;
    this.gpayButton = gpayButton;
    this.howItWorksPrePayment = howItWorksPrePayment;
    this.infoLayout = infoLayout;
    this.infoLayoutSubtitle = infoLayoutSubtitle;
    this.infoLayoutTitle = infoLayoutTitle;
    this.orderInfo = orderInfo;
    this.payRestTillDate = payRestTillDate;
    this.paymentButton = paymentButton;
    this.paymentMethodsContainer = paymentMethodsContainer;
    this.paymentMethodsGroup = paymentMethodsGroup;
    this.paymentTypeLabel = paymentTypeLabel;
    this.paymentVariantLabel = paymentVariantLabel;
    this.paymentVariantsContainer = paymentVariantsContainer;
    this.paymentVariantsGroup = paymentVariantsGroup;
    this.prePaymentPrice = prePaymentPrice;
    this.prePaymentRadioButton = prePaymentRadioButton;
    this.prePaymentSubtitle = prePaymentSubtitle;
    this.prePaymentTitle = prePaymentTitle;
    this.prePaymentType = prePaymentType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root without inflating again, so repeated calls yield the same view.
    return rootView;
  }

  @NonNull
  public static FragmentPaymentNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no layout params from a parent and stays detached, so the caller
    // must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build layout params for the root; false
    // keeps the view detached until the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_payment_new, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is attached before bind runs, so if bind throws, the view is still added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentNewBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view is missing; id holds the one not found.
    int id;
    // Each step stores the id before its lookup, so after a break, id names exactly the absent
    // view. Lookups stop at the first miss: if book_timer and order_info were both absent, only
    // book_timer would be reported.
    missingId: {
      id = R.id.book_is_expiring_label;
      // findChildViewById searches beneath rootView and returns null when no view has the id; the
      // result is cast to TextView when assigned, so a view of another type under this id throws
      // ClassCastException instead of reaching the break.
      TextView bookIsExpiringLabel = ViewBindings.findChildViewById(rootView, id);
      if (bookIsExpiringLabel == null) {
        break missingId;
      }

      id = R.id.book_timer;
      TextView bookTimer = ViewBindings.findChildViewById(rootView, id);
      if (bookTimer == null) {
        break missingId;
      }

      id = R.id.bottom_button;
      Button bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.bottom_button_layout;
      LinearLayout bottomButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonLayout == null) {
        break missingId;
      }

      id = R.id.full_payment_price;
      TextView fullPaymentPrice = ViewBindings.findChildViewById(rootView, id);
      if (fullPaymentPrice == null) {
        break missingId;
      }

      id = R.id.full_payment_radio_button;
      RadioButton fullPaymentRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (fullPaymentRadioButton == null) {
        break missingId;
      }

      id = R.id.full_payment_title;
      TextView fullPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (fullPaymentTitle == null) {
        break missingId;
      }

      id = R.id.full_payment_type;
      LinearLayout fullPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (fullPaymentType == null) {
        break missingId;
      }

      id = R.id.gpay_bottom_button;
      RelativeLayout gpayBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (gpayBottomButton == null) {
        break missingId;
      }

      id = R.id.gpay_button;
      RelativeLayout gpayButton = ViewBindings.findChildViewById(rootView, id);
      if (gpayButton == null) {
        break missingId;
      }

      id = R.id.how_it_works_pre_payment;
      TextView howItWorksPrePayment = ViewBindings.findChildViewById(rootView, id);
      if (howItWorksPrePayment == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.info_layout_subtitle;
      TextView infoLayoutSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (infoLayoutSubtitle == null) {
        break missingId;
      }

      id = R.id.info_layout_title;
      TextView infoLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoLayoutTitle == null) {
        break missingId;
      }

      id = R.id.order_info;
      // Same cast rule as above, here to OrderInfoView; a plain View under order_info fails at
      // this assignment.
      OrderInfoView orderInfo = ViewBindings.findChildViewById(rootView, id);
      if (orderInfo == null) {
        break missingId;
      }

      id = R.id.pay_rest_till_date;
      TextView payRestTillDate = ViewBindings.findChildViewById(rootView, id);
      if (payRestTillDate == null) {
        break missingId;
      }

      id = R.id.payment_button;
      TextView paymentButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentButton == null) {
        break missingId;
      }

      id = R.id.payment_methods_container;
      // CardView comes from androidx.cardview, so the layout must use that class under
      // payment_methods_container.
      CardView paymentMethodsContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodsContainer == null) {
        break missingId;
      }

      id = R.id.payment_methods_group;
      RadioGroup paymentMethodsGroup = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodsGroup == null) {
        break missingId;
      }

      id = R.id.payment_type_label;
      TextView paymentTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeLabel == null) {
        break missingId;
      }

      id = R.id.payment_variant_label;
      TextView paymentVariantLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentVariantLabel == null) {
        break missingId;
      }

      id = R.id.payment_variants_container;
      CardView paymentVariantsContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentVariantsContainer == null) {
        break missingId;
      }

      id = R.id.payment_variants_group;
      RadioGroup paymentVariantsGroup = ViewBindings.findChildViewById(rootView, id);
      if (paymentVariantsGroup == null) {
        break missingId;
      }

      id = R.id.pre_payment_price;
      TextView prePaymentPrice = ViewBindings.findChildViewById(rootView, id);
      if (prePaymentPrice == null) {
        break missingId;
      }

      id = R.id.pre_payment_radio_button;
      RadioButton prePaymentRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (prePaymentRadioButton == null) {
        break missingId;
      }

      id = R.id.pre_payment_subtitle;
      TextView prePaymentSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (prePaymentSubtitle == null) {
        break missingId;
      }

      id = R.id.pre_payment_title;
      TextView prePaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (prePaymentTitle == null) {
        break missingId;
      }

      id = R.id.pre_payment_type;
      // Last lookup; when it succeeds, every local above is non-null and the constructor call
      // below is reached.
      ConstraintLayout prePaymentType = ViewBindings.findChildViewById(rootView, id);
      if (prePaymentType == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; binding any other root throws
      // ClassCastException here even when all children were found.
      return new FragmentPaymentNewBinding((LinearLayout) rootView, bookIsExpiringLabel,
          bookTimer, bottomButton, bottomButtonLayout, fullPaymentPrice, fullPaymentRadioButton,
          fullPaymentTitle, fullPaymentType, gpayBottomButton, gpayButton, howItWorksPrePayment,
          infoLayout, infoLayoutSubtitle, infoLayoutTitle, orderInfo, payRestTillDate,
          paymentButton, paymentMethodsContainer, paymentMethodsGroup, paymentTypeLabel,
          paymentVariantLabel, paymentVariantsContainer, paymentVariantsGroup, prePaymentPrice,
          prePaymentRadioButton, prePaymentSubtitle, prePaymentTitle, prePaymentType);
    }
    // getResourceName turns the numeric id into package:type/entry form, so a missing book_timer
    // produces a message ending in id/book_timer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block; a layout that does not match this
    // binding fails at bind time rather than later, when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
