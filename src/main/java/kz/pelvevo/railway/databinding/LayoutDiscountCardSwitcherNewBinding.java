/*
 * Binds the discount card switcher layout: a ConstraintLayout root with a switch, an
 * AVTInputViewNew field, and title, subtitle and alert texts. inflate creates the view, attaches
 * it only on request and delegates to bind, which resolves each child by id in a fixed order. The
 * first id not found ends the lookup and becomes the message of a NullPointerException.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;
import kz.pelvevo.railway.views.AVTInputViewNew;

public final class LayoutDiscountCardSwitcherNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView discountCardAlert;

  /**
   * Typed as the app's AVTInputViewNew, so the view with this id must be that class or a subclass
   * of it.
   */
  @NonNull
  public final AVTInputViewNew discountCardField;

  @NonNull
  public final Switch discountCardSwitcher;

  @NonNull
  public final TextView discountSubtitleText;

  @NonNull
  public final TextView discountTitleText;

  private LayoutDiscountCardSwitcherNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView discountCardAlert, @NonNull AVTInputViewNew discountCardField,
      @NonNull Switch discountCardSwitcher, @NonNull TextView discountSubtitleText,
      @NonNull TextView discountTitleText) {
    this.rootView = rootView;
    this.discountCardAlert = discountCardAlert;
    this.discountCardField = discountCardField;
    this.discountCardSwitcher = discountCardSwitcher;
    this.discountSubtitleText = discountSubtitleText;
    this.discountTitleText = discountTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDiscountCardSwitcherNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDiscountCardSwitcherNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it supply layout parameters without adding the view; the
    // add, if any, happens below.
    View root = inflater.inflate(R.layout.layout_discount_card_switcher_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDiscountCardSwitcherNewBinding bind(@NonNull View rootView) {
    int id;
    // The variable id always holds the id of the current lookup, so the code after this block can
    // name whichever view was not found.
    missingId: {
      id = R.id.discount_card_alert;
      TextView discountCardAlert = ViewBindings.findChildViewById(rootView, id);
      if (discountCardAlert == null) {
        break missingId;
      }

      id = R.id.discountCardField;
      // findChildViewById infers its return type from this assignment. A view with this id but of
      // a different class therefore fails with ClassCastException here rather than reaching the
      // null check.
      AVTInputViewNew discountCardField = ViewBindings.findChildViewById(rootView, id);
      if (discountCardField == null) {
        break missingId;
      }

      id = R.id.discountCardSwitcher;
      Switch discountCardSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (discountCardSwitcher == null) {
        break missingId;
      }

      id = R.id.discountSubtitleText;
      TextView discountSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (discountSubtitleText == null) {
        break missingId;
      }

      id = R.id.discountTitleText;
      TextView discountTitleText = ViewBindings.findChildViewById(rootView, id);
      if (discountTitleText == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root cast requires a ConstraintLayout.
      return new LayoutDiscountCardSwitcherNewBinding((ConstraintLayout) rootView,
          discountCardAlert, discountCardField, discountCardSwitcher, discountSubtitleText,
          discountTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
