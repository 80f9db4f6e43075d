/*
 * Binds the exchange direction choice layout to typed fields. The layout is a RelativeLayout with
 * a title, a continue button, a RadioGroup and two RadioButtons. inflate builds the tree from
 * R.layout.fragment_exchange_rt and passes it to bind, which resolves the five children in order
 * and throws on the first one missing.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class FragmentExchangeRtBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chooseDirectionTitle;

  @NonNull
  public final Button continueButton;

  /**
   * The RadioGroup and both RadioButtons are separate fields, so a caller can read the group's
   * checked id or test either button directly.
   */
  @NonNull
  public final RadioButton directionFrom;

  @NonNull
  public final RadioGroup directionRadioGroup;

  @NonNull
  public final RadioButton directionTo;

  private FragmentExchangeRtBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView chooseDirectionTitle, @NonNull Button continueButton,
      @NonNull RadioButton directionFrom, @NonNull RadioGroup directionRadioGroup,
      @NonNull RadioButton directionTo) {
    this.rootView = rootView;
    this.chooseDirectionTitle = chooseDirectionTitle;
    this.continueButton = continueButton;
    this.directionFrom = directionFrom;
    this.directionRadioGroup = directionRadioGroup;
    this.directionTo = directionTo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExchangeRtBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExchangeRtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is done below, so bind always receives
    // the layout's own root.
    View root = inflater.inflate(R.layout.fragment_exchange_rt, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when all five ids are found under rootView; bind never returns null.
   */
  @NonNull
  public static FragmentExchangeRtBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.choose_direction_title;
      TextView chooseDirectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (chooseDirectionTitle == null) {
        break missingId;
      }

      id = R.id.continue_button;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.direction_from;
      RadioButton directionFrom = ViewBindings.findChildViewById(rootView, id);
      if (directionFrom == null) {
        break missingId;
      }

      // The group is looked up after direction_from. If both are missing, the message names
      // direction_from, because the block is left at the earlier check.
      id = R.id.direction_radio_group;
      RadioGroup directionRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (directionRadioGroup == null) {
        break missingId;
      }

      id = R.id.direction_to;
      RadioButton directionTo = ViewBindings.findChildViewById(rootView, id);
      if (directionTo == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast requires the root to be a
      // RelativeLayout.
      return new FragmentExchangeRtBinding((RelativeLayout) rootView, chooseDirectionTitle,
          continueButton, directionFrom, directionRadioGroup, directionTo);
    }
    // Gives the package:id/entry name of the id still assigned when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
