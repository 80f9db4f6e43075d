/*
 * Wraps the image grid item layout, whose root view is itself a FeedbackImageItem, so image and
 * the root are the same object. inflate builds the view and hands it to bind, which only checks
 * for null and casts.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kz.pelvevo.railway.R;
import kz.pelvevo.railway.reviews.views.FeedbackImageItem;

public final class ImageGridViewItemBinding implements ViewBinding {
  @NonNull
  private final FeedbackImageItem rootView;

  @NonNull
  public final FeedbackImageItem image;

  private ImageGridViewItemBinding(@NonNull FeedbackImageItem rootView,
      @NonNull FeedbackImageItem image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public FeedbackImageItem getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageGridViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageGridViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater give the root layout params from it. The
    // view is then added by hand, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.image_grid_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageGridViewItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FeedbackImageItem image = (FeedbackImageItem) rootView;

    return new ImageGridViewItemBinding((FeedbackImageItem) rootView, image);
  }
}
