/*
 * Binds the fragment_payment_state layout: the ConstraintLayout root plus six descendant views
 * (two buttons, a Guideline, an ImageView and two TextViews). The inflate methods inflate the
 * layout and attach it on request before calling bind. bind looks up each id in order and throws
 * naming the first one missing, so a returned object always has all fields set.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

/**
 * Instances come only from bind, which calls the private constructor after all six lookups
 * succeed.
 */
public final class FragmentPaymentStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPaymentState;

  @NonNull
  public final Button btnToMainPage;

  /**
   * A Guideline is a ConstraintLayout helper, yet it is still a required view here; removing it
   * from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivPaymentState;

  @NonNull
  public final TextView tvPaymentState;

  @NonNull
  public final TextView tvPaymentStateDescription;

  private FragmentPaymentStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnPaymentState, @NonNull Button btnToMainPage, @NonNull Guideline guideline,
      @NonNull ImageView ivPaymentState, @NonNull TextView tvPaymentState,
      @NonNull TextView tvPaymentStateDescription) {
    this.rootView = rootView;
    this.btnPaymentState = btnPaymentState;
    this.btnToMainPage = btnToMainPage;
    this.guideline = guideline;
    this.ivPaymentState = ivPaymentState;
    this.tvPaymentState = tvPaymentState;
    this.tvPaymentStateDescription = tvPaymentStateDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentStateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching is done by the addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_payment_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentStateBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view is missing; id holds the one not found.
    int id;
    // Ids are checked in the order below and the first null breaks out; for example, a missing
    // guideline is reported even if ivPaymentState is also absent.
    missingId: {
      id = R.id.btnPaymentState;
      Button btnPaymentState = ViewBindings.findChildViewById(rootView, id);
      if (btnPaymentState == null) {
        break missingId;
      }

      // This id is snake_case while its neighbours are camelCase; the resource name must match
      // exactly as written.
      id = R.id.btn_to_main_page;
      Button btnToMainPage = ViewBindings.findChildViewById(rootView, id);
      if (btnToMainPage == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivPaymentState;
      ImageView ivPaymentState = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentState == null) {
        break missingId;
      }

      id = R.id.tvPaymentState;
      TextView tvPaymentState = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentState == null) {
        break missingId;
      }

      id = R.id.tvPaymentStateDescription;
      TextView tvPaymentStateDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentStateDescription == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new FragmentPaymentStateBinding((ConstraintLayout) rootView, btnPaymentState,
          btnToMainPage, guideline, ivPaymentState, tvPaymentState, tvPaymentStateDescription);
    }
    // The numeric id is turned into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
