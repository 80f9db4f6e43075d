/*
 * Wraps the footer layout: a root linear layout holding three text views and a linear layout named
 * images. Inflation and binding meet in bind, which checks each required child in a fixed order.
 * It either returns a binding with every field filled or throws, naming the first absent id.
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

public final class ViewFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout images;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView urlForbes;

  private ViewFooterBinding(@NonNull LinearLayout rootView, @NonNull TextView description,
      @NonNull LinearLayout images, @NonNull TextView title, @NonNull TextView urlForbes) {
    this.rootView = rootView;
    this.description = description;
    this.images = images;
    this.title = title;
    this.urlForbes = urlForbes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Adding to it happens afterwards, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFooterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The four lookups run in declaration order. If both the title and the images view are
    // missing, the exception names images, the earlier check.
    missingId: {
      TextView description = ViewBindings.findChildViewById(rootView, R.id.description);
      if (description == null) {
        id = R.id.description;
        break missingId;
      }

      LinearLayout images = ViewBindings.findChildViewById(rootView, R.id.images);
      if (images == null) {
        id = R.id.images;
        break missingId;
      }

      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      TextView urlForbes = ViewBindings.findChildViewById(rootView, R.id.urlForbes);
      if (urlForbes == null) {
        id = R.id.urlForbes;
        break missingId;
      }

      // The root cast means bind only accepts a view tree whose top is a LinearLayout. Any other
      // root type throws a ClassCastException here, after all lookups succeed.
      return new ViewFooterBinding((LinearLayout) rootView, description, images, title, urlForbes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
