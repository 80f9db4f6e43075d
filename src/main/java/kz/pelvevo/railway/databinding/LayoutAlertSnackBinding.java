/*
 * Holds the alert snack layout's root FrameLayout and its text view, built by inflate or bind.
 * inflate creates the view without attaching it, adds it to the parent only when asked, then
 * passes it to bind. bind looks up the text view by id and throws NullPointerException naming the
 * id if it is absent.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class LayoutAlertSnackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView snackText;

  private LayoutAlertSnackBinding(@NonNull FrameLayout rootView, @NonNull TextView snackText) {
    this.rootView = rootView;
    this.snackText = snackText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlertSnackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlertSnackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_alert_snack, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlertSnackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.snack_text;
      TextView snackText = ViewBindings.findChildViewById(rootView, id);
      if (snackText == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new LayoutAlertSnackBinding((FrameLayout) rootView, snackText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
