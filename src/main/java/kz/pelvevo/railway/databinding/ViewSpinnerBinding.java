/*
 * Binds the view_spinner layout: a LinearLayout root with a header text, a Spinner and the
 * RelativeLayout around it. The inflate overloads build the tree and delegate to bind, which
 * resolves the three children by ID and returns the holder only when all are found, otherwise
 * throwing with the missing resource name.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class ViewSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView header;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final RelativeLayout spinnerLayout;

  private ViewSpinnerBinding(@NonNull LinearLayout rootView, @NonNull TextView header,
      @NonNull Spinner spinner, @NonNull RelativeLayout spinnerLayout) {
    this.rootView = rootView;
    this.header = header;
    this.spinner = spinner;
    this.spinnerLayout = spinnerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout root for bind; it is added to parent only on request,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSpinnerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run header, spinner, spinnerLayout; the spinner ID must name a Spinner, or its
    // assignment throws ClassCastException.
    missingId: {
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.spinnerLayout;
      RelativeLayout spinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLayout == null) {
        break missingId;
      }

      // Every field is non-null at this point, and the root must be a LinearLayout for the cast to
      // succeed.
      return new ViewSpinnerBinding((LinearLayout) rootView, header, spinner, spinnerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
