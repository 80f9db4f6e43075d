/*
 * Binds the layout_discount_card_switcher layout: a ConstraintLayout root with a Switch and three
 * TextViews, all of which must be present. inflate inflates the layout detached, optionally adds
 * it to the given parent, and passes the root to bind. bind looks up the four children by id in
 * order and builds the instance, or throws naming the first id it could not find. Callers read and
 * change the switch and the texts directly through the public final fields.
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

public final class LayoutDiscountCardSwitcherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is android.widget.Switch. The view with this id must be exactly this type, or the
   * lookup's assignment throws ClassCastException.
   */
  @NonNull
  public final Switch discountCardSwitcher;

  @NonNull
  public final TextView discountInfoLinkText;

  @NonNull
  public final TextView discountSubtitleText;

  @NonNull
  public final TextView discountTitleText;

  private LayoutDiscountCardSwitcherBinding(@NonNull ConstraintLayout rootView,
      @NonNull Switch discountCardSwitcher, @NonNull TextView discountInfoLinkText,
      @NonNull TextView discountSubtitleText, @NonNull TextView discountTitleText) {
    this.rootView = rootView;
    this.discountCardSwitcher = discountCardSwitcher;
    this.discountInfoLinkText = discountInfoLinkText;
    this.discountSubtitleText = discountSubtitleText;
    this.discountTitleText = discountTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDiscountCardSwitcherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the caller must add the result to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDiscountCardSwitcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so the inflater returns the
    // layout root, which is added below.
    View root = inflater.inflate(R.layout.layout_discount_card_switcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDiscountCardSwitcherBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      // Order matters only for the error. The switch is checked first, so a layout missing every
      // child reports discountCardSwitcher.
      id = R.id.discountCardSwitcher;
      Switch discountCardSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (discountCardSwitcher == null) {
        break missingId;
      }

      id = R.id.discountInfoLinkText;
      TextView discountInfoLinkText = ViewBindings.findChildViewById(rootView, id);
      if (discountInfoLinkText == null) {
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

      return new LayoutDiscountCardSwitcherBinding((ConstraintLayout) rootView,
          discountCardSwitcher, discountInfoLinkText, discountSubtitleText, discountTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
