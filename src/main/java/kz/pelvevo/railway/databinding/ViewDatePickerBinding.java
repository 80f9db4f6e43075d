/*
 * Binds the date picker layout, a LinearLayout root with a clear button, an icon, and title and
 * date labels, to one object whose final fields hold those views. Both inflate overloads end in
 * bind, which finds each child by id in the order clear, date_label, icon, title_label. It returns
 * the binding only when all four exist; otherwise it throws, naming the first one missing.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class ViewDatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton clear;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleLabel;

  private ViewDatePickerBinding(@NonNull LinearLayout rootView, @NonNull ImageButton clear,
      @NonNull TextView dateLabel, @NonNull ImageView icon, @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.clear = clear;
    this.dateLabel = dateLabel;
    this.icon = icon;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so layout
    // attributes declared on the root are not applied and the caller sets params when adding the
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDatePickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clear;
      // findChildViewById returns null when no view under the root carries this id, and that null
      // check is the only way a step leaves the block early.
      ImageButton clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.date_label;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title_label;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root must be a LinearLayout for this cast
      // to pass.
      return new ViewDatePickerBinding((LinearLayout) rootView, clear, dateLabel, icon, titleLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
