/*
 * Wraps the notification date item, whose layout is a single TextView that is the root itself, so
 * there are no child lookups. inflate creates the view, and bind only checks it for null and casts
 * it.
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

public final class ItemNotificationDateBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemNotificationDateBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params without attaching; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_notification_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationDateBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a TextView.
    return new ItemNotificationDateBinding((TextView) rootView);
  }
}
