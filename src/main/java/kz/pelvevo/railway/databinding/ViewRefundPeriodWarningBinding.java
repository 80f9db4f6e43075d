/*
 * Wraps the view_refund_period_warning layout, whose root is a LinearLayout, and exposes only that
 * root, with no child lookups. Either inflate overload creates the layout and passes it through
 * bind, which checks the root and casts it.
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

public final class ViewRefundPeriodWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewRefundPeriodWarningBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRefundPeriodWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRefundPeriodWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent,
    // while a non-null parent still supplies layout params; attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.view_refund_period_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRefundPeriodWarningBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewRefundPeriodWarningBinding((LinearLayout) rootView);
  }
}
