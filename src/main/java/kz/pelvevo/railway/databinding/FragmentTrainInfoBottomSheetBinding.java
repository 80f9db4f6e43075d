/*
 * Gives typed access to the fragment_train_info_bottom_sheet layout: four Buttons, a close
 * ImageButton, a dragger image and a placeholder text inside a LinearLayout root. Callers either
 * inflate through one of the two inflate overloads, which both end in bind, or call bind on a view
 * they already hold. bind resolves the seven children in a fixed order and builds the holder only
 * when all of them are present. Since the fields are final and set only in the private
 * constructor, the holder's references never change after binding.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class FragmentTrainInfoBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like the other three Button fields, this requires the matching layout view to be a Button or a
   * subclass.
   */
  @NonNull
  public final Button childTariffRulesButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageView draggerImage;

  @NonNull
  public final TextView placeholder;

  @NonNull
  public final Button reviewsButton;

  @NonNull
  public final Button trainGeneralInfoButton;

  @NonNull
  public final Button trainRouteButton;

  private FragmentTrainInfoBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull Button childTariffRulesButton, @NonNull ImageButton closeButton,
      @NonNull ImageView draggerImage, @NonNull TextView placeholder,
      @NonNull Button reviewsButton, @NonNull Button trainGeneralInfoButton,
      @NonNull Button trainRouteButton) {
    this.rootView = rootView;
    this.childTariffRulesButton = childTariffRulesButton;
    this.closeButton = closeButton;
    this.draggerImage = draggerImage;
    this.placeholder = placeholder;
    this.reviewsButton = reviewsButton;
    this.trainGeneralInfoButton = trainGeneralInfoButton;
    this.trainRouteButton = trainRouteButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching; the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of attachToParent, so this returns the inflated root and not the
    // parent. The manual addView below performs the attach instead.
    View root = inflater.inflate(R.layout.fragment_train_info_bottom_sheet, parent, false);
    if (attachToParent) {
      // If parent is null and attachToParent is true, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainInfoBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of the labeled block with id still set to that child's ID. The
    // statements after the block then throw, while the return inside the block runs only on full
    // success.
    missingId: {
      id = R.id.child_tariff_rules_button;
      // findChildViewById is generic; a view with this ID that is not a Button fails with
      // ClassCastException at this assignment.
      Button childTariffRulesButton = ViewBindings.findChildViewById(rootView, id);
      if (childTariffRulesButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.dragger_image;
      ImageView draggerImage = ViewBindings.findChildViewById(rootView, id);
      if (draggerImage == null) {
        break missingId;
      }

      id = R.id.placeholder;
      TextView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.reviews_button;
      Button reviewsButton = ViewBindings.findChildViewById(rootView, id);
      if (reviewsButton == null) {
        break missingId;
      }

      id = R.id.train_general_info_button;
      Button trainGeneralInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (trainGeneralInfoButton == null) {
        break missingId;
      }

      // train_route_button is checked last. If only it is missing, the six earlier lookups have
      // succeeded, and the message names train_route_button.
      id = R.id.train_route_button;
      Button trainRouteButton = ViewBindings.findChildViewById(rootView, id);
      if (trainRouteButton == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new FragmentTrainInfoBottomSheetBinding((LinearLayout) rootView,
          childTariffRulesButton, closeButton, draggerImage, placeholder, reviewsButton,
          trainGeneralInfoButton, trainRouteButton);
    }
    // getResourceName gives the "package:id/name" form, so the message names the view rather than
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
