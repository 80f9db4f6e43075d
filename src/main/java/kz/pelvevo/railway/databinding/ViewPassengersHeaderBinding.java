/*
 * Binds the view_passengers_header layout, a RelativeLayout root holding one required
 * LinearLayout, pickedTrainLayout. inflate builds the tree and passes it to bind, which looks up
 * that single child and throws if it is absent.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class ViewPassengersHeaderBinding implements ViewBinding {
  /**
   * Declared as RelativeLayout because bind casts the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout pickedTrainLayout;

  private ViewPassengersHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout pickedTrainLayout) {
    this.rootView = rootView;
    this.pickedTrainLayout = pickedTrainLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPassengersHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPassengersHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept false here so that bind gets the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.view_passengers_header, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPassengersHeaderBinding bind(@NonNull View rootView) {
    // The block is left with the id of the first missing view.
    int id;
    // With a single lookup, a break always leaves id set to pickedTrainLayout.
    missingId: {
      id = R.id.pickedTrainLayout;
      LinearLayout pickedTrainLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickedTrainLayout == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a RelativeLayout.
      return new ViewPassengersHeaderBinding((RelativeLayout) rootView, pickedTrainLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
