/*
 * Binds view_multiple_wagon_type, a HorizontalScrollView root with one bound child: a LinearLayout
 * found by the id horizontal_car_type_layout. inflate builds the layout and delegates to bind,
 * which throws a NullPointerException naming that id if the child is missing.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class ViewMultipleWagonTypeBinding implements ViewBinding {
  /**
   * Exposed by getRoot typed as HorizontalScrollView.
   */
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final LinearLayout horizontalCarTypeLayout;

  private ViewMultipleWagonTypeBinding(@NonNull HorizontalScrollView rootView,
      @NonNull LinearLayout horizontalCarTypeLayout) {
    this.rootView = rootView;
    this.horizontalCarTypeLayout = horizontalCarTypeLayout;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMultipleWagonTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMultipleWagonTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the scroll view itself, and parent is used only for layout
    // params.
    View root = inflater.inflate(R.layout.view_multiple_wagon_type, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMultipleWagonTypeBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // With a single lookup, the labeled block either returns the binding or breaks with id set to
    // R.id.horizontal_car_type_layout.
    missingId: {
      id = R.id.horizontal_car_type_layout;
      LinearLayout horizontalCarTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (horizontalCarTypeLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a HorizontalScrollView.
      return new ViewMultipleWagonTypeBinding((HorizontalScrollView) rootView,
          horizontalCarTypeLayout);
    }
    // The message carries the resource name, in "package:id/entry" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
