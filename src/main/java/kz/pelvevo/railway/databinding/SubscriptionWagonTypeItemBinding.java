/*
 * Wraps a layout that is a single TextView. The root and checkboxTitle are the same view, so no
 * child lookup takes place and bind can only fail on a null or non-TextView root.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kz.pelvevo.railway.R;

public final class SubscriptionWagonTypeItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView checkboxTitle;

  private SubscriptionWagonTypeItemBinding(@NonNull TextView rootView,
      @NonNull TextView checkboxTitle) {
    this.rootView = rootView;
    this.checkboxTitle = checkboxTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionWagonTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionWagonTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.subscription_wagon_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionWagonTypeItemBinding bind(@NonNull View rootView) {
    // The view itself becomes both fields, so a null root is stopped here with the parameter name
    // rather than failing later where a field is used.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the title: checkboxTitle and getRoot return the same TextView object.
    TextView checkboxTitle = (TextView) rootView;

    return new SubscriptionWagonTypeItemBinding((TextView) rootView, checkboxTitle);
  }
}
