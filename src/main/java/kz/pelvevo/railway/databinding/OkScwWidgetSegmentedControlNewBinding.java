/*
 * Wraps the ok_scw_widget_segmented_control_new tree, whose root LinearLayout is itself the
 * segmentsLayout, so no child lookup is needed.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kz.pelvevo.railway.R;

public final class OkScwWidgetSegmentedControlNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout segmentsLayout;

  private OkScwWidgetSegmentedControlNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout segmentsLayout) {
    this.rootView = rootView;
    this.segmentsLayout = segmentsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OkScwWidgetSegmentedControlNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OkScwWidgetSegmentedControlNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.ok_scw_widget_segmented_control_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OkScwWidgetSegmentedControlNewBinding bind(@NonNull View rootView) {
    // No child lookup dereferences rootView, so this explicit check is what rejects a null view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // segmentsLayout and getRoot() return the same object; a root of another type throws
    // ClassCastException.
    LinearLayout segmentsLayout = (LinearLayout) rootView;

    return new OkScwWidgetSegmentedControlNewBinding((LinearLayout) rootView, segmentsLayout);
  }
}
