/*
 * Binds the feedback_all_photos_view layout, a CardView holding a button, a photo RecyclerView and
 * a text view named textView7. inflate creates the tree without attaching during inflation and
 * delegates to bind. bind finds the three children by id and builds the holder only when all
 * exist, otherwise it throws naming the first missing one.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class FeedbackAllPhotosViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton openAllPhotos;

  @NonNull
  public final RecyclerView photoList;

  @NonNull
  public final TextView textView7;

  private FeedbackAllPhotosViewBinding(@NonNull CardView rootView,
      @NonNull ImageButton openAllPhotos, @NonNull RecyclerView photoList,
      @NonNull TextView textView7) {
    this.rootView = rootView;
    this.openAllPhotos = openAllPhotos;
    this.photoList = photoList;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackAllPhotosViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackAllPhotosViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's CardView root, which bind requires,
    // while a given parent still supplies layout parameters. The manual addView needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.feedback_all_photos_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackAllPhotosViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break identifies the first absent child. For example,
    // if photo_list is missing, the message names photo_list and textView7 is not searched.
    missingId: {
      id = R.id.open_all_photos;
      ImageButton openAllPhotos = ViewBindings.findChildViewById(rootView, id);
      if (openAllPhotos == null) {
        break missingId;
      }

      id = R.id.photo_list;
      RecyclerView photoList = ViewBindings.findChildViewById(rootView, id);
      if (photoList == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The root must be a CardView or the cast
      // throws ClassCastException.
      return new FeedbackAllPhotosViewBinding((CardView) rootView, openAllPhotos, photoList,
          textView7);
    }
    // The exception text uses the resource name of whatever id was last assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
