/*
 * Wraps the view_tab layout, a LinearLayout with a title and a subtitle TextView, so callers can
 * set both labels without searching for them. inflate creates the tree, adds it to the parent only
 * when attachToParent is true, and passes the root to bind. bind returns the holder or throws on
 * the first absent label.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class ViewTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView subtitleLabel;

  @NonNull
  public final TextView titleLabel;

  private ViewTabBinding(@NonNull LinearLayout rootView, @NonNull TextView subtitleLabel,
      @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.subtitleLabel = subtitleLabel;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is still passed so the root gets layout params. Attaching happens below, so root
    // is the tab layout itself, not the parent.
    View root = inflater.inflate(R.layout.view_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, so
      // each label must sit below the LinearLayout.
      id = R.id.subtitleLabel;
      TextView subtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLabel == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      return new ViewTabBinding((LinearLayout) rootView, subtitleLabel, titleLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
