/*
 * Wraps a layout whose root is itself a RecyclerView, so the binding needs no child lookups and
 * exposes the same list as both rootView and imagesList. Inflation goes through bind, which only
 * checks for null and casts.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import kz.pelvevo.railway.R;

public final class ViewImagesGridBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView imagesList;

  private ViewImagesGridBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView imagesList) {
    this.rootView = rootView;
    this.imagesList = imagesList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImagesGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImagesGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_images_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImagesGridBinding bind(@NonNull View rootView) {
    // With no ids to look up, a null root is the one failure this bind reports itself, and its
    // message is the parameter name rather than a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the images list.
    RecyclerView imagesList = (RecyclerView) rootView;

    // Both constructor arguments are the same object. A root of any other type has already failed
    // the cast into imagesList with a ClassCastException.
    return new ViewImagesGridBinding((RecyclerView) rootView, imagesList);
  }
}
