/*
 * Wraps the photo_list_item layout, whose root is a single FeedbackImageItem exposed both as
 * getRoot() and as image.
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

public final class PhotoListItemBinding implements ViewBinding {
  @NonNull
  private final FeedbackImageItem rootView;

  @NonNull
  public final FeedbackImageItem image;

  private PhotoListItemBinding(@NonNull FeedbackImageItem rootView,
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
  public static PhotoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.photo_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoListItemBinding bind(@NonNull View rootView) {
    // No child lookups happen, so this check is what turns a null view into a NullPointerException
    // naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields hold this one object; a root of any other type throws ClassCastException.
    FeedbackImageItem image = (FeedbackImageItem) rootView;

    return new PhotoListItemBinding((FeedbackImageItem) rootView, image);
  }
}
