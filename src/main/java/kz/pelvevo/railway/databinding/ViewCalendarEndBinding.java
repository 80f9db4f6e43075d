/*
 * Binds the view_calendar_end layout: a ConstraintLayout root with a text view named alert and a
 * LinearLayout named alertLabel. bind builds the binding only after finding both children.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class ViewCalendarEndBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alert;

  /**
   * This is a LinearLayout container, not a text view, so text is set on alert or on views placed
   * inside it.
   */
  @NonNull
  public final LinearLayout alertLabel;

  private ViewCalendarEndBinding(@NonNull ConstraintLayout rootView, @NonNull TextView alert,
      @NonNull LinearLayout alertLabel) {
    this.rootView = rootView;
    this.alert = alert;
    this.alertLabel = alertLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCalendarEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, then calls addView only when asked; parent must be
   * non-null in that case.
   */
  @NonNull
  public static ViewCalendarEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_calendar_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCalendarEndBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.alert;
      TextView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      // Checked second, so if both children are absent the exception names alert, not alertLabel.
      id = R.id.alertLabel;
      LinearLayout alertLabel = ViewBindings.findChildViewById(rootView, id);
      if (alertLabel == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a different root type throws ClassCastException.
      return new ViewCalendarEndBinding((ConstraintLayout) rootView, alert, alertLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
