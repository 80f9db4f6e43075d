/*
 * Binds the view_rate_category_ab layout, a ConstraintLayout root with two required TextViews, one
 * for a rate name and one for its value. Both inflate overloads inflate without attaching, add the
 * root to the parent when requested, and call bind. bind looks up rate_name and then rate_value,
 * returning a binding when both exist and otherwise throwing a NullPointerException naming the
 * first missing id.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class ViewRateCategoryAbBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView rateName;

  @NonNull
  public final TextView rateValue;

  private ViewRateCategoryAbBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView rateName, @NonNull TextView rateValue) {
    this.rootView = rootView;
    this.rateName = rateName;
    this.rateValue = rateValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRateCategoryAbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRateCategoryAbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the root is added with addView after
    // inflation.
    View root = inflater.inflate(R.layout.view_rate_category_ab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRateCategoryAbBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if both children are missing the reported id is rate_name.
      id = R.id.rate_name;
      TextView rateName = ViewBindings.findChildViewById(rootView, id);
      if (rateName == null) {
        break missingId;
      }

      id = R.id.rate_value;
      TextView rateValue = ViewBindings.findChildViewById(rootView, id);
      if (rateValue == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after both
      // children were found.
      return new ViewRateCategoryAbBinding((ConstraintLayout) rootView, rateName, rateValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
