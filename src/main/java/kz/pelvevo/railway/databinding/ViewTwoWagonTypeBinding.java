/*
 * Wraps the view_two_wagon_type layout, a LinearLayout with no bound children, so the holder
 * carries only its root.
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

public final class ViewTwoWagonTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewTwoWagonTypeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTwoWagonTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTwoWagonTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_two_wagon_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTwoWagonTypeBinding bind(@NonNull View rootView) {
    // With nothing to look up there is no labelled block. A null root throws here with the message
    // rootView; inflate never passes null, since it hands over the view the inflater returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The only other failure is this cast, for a root that is not a LinearLayout.
    return new ViewTwoWagonTypeBinding((LinearLayout) rootView);
  }
}
