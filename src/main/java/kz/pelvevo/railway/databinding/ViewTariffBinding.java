/*
 * Wraps the view_tariff layout, a LinearLayout with a header TextView, a RadioGroup named toggle
 * and two RadioButtons bound as childTariff and fullTariff. inflate produces a detached tree or
 * adds it to the given parent. bind looks up all four views by ID once, so callers read or check
 * the buttons through these fields. If any of the four is missing, bind throws a
 * NullPointerException naming it and no holder is created.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class ViewTariffBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton childTariff;

  @NonNull
  public final RadioButton fullTariff;

  @NonNull
  public final TextView header;

  @NonNull
  public final RadioGroup toggle;

  private ViewTariffBinding(@NonNull LinearLayout rootView, @NonNull RadioButton childTariff,
      @NonNull RadioButton fullTariff, @NonNull TextView header, @NonNull RadioGroup toggle) {
    this.rootView = rootView;
    this.childTariff = childTariff;
    this.fullTariff = fullTariff;
    this.header = header;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTariffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTariffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from the parent
    // without being added. The addView below adds it only on request.
    View root = inflater.inflate(R.layout.view_tariff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTariffBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups stop at the first failure. A layout lacking both toggle and childTariff
    // reports childTariff, because it is checked first.
    missingId: {
      id = R.id.childTariff;
      RadioButton childTariff = ViewBindings.findChildViewById(rootView, id);
      if (childTariff == null) {
        break missingId;
      }

      id = R.id.fullTariff;
      RadioButton fullTariff = ViewBindings.findChildViewById(rootView, id);
      if (fullTariff == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.toggle;
      RadioGroup toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      return new ViewTariffBinding((LinearLayout) rootView, childTariff, fullTariff, header,
          toggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
