/*
 * Binds the feedback_image_item layout: a CardView root containing a preview image and a quantity
 * text. inflate builds the tree unattached and passes its root to bind. bind checks the two
 * children by id, then wraps the same root in both rootView and rootViewGroup. If a child is
 * missing, it throws with that child's resource name.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class FeedbackImageItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView previewImageview;

  @NonNull
  public final TextView quantityTextview;

  @NonNull
  public final CardView rootViewGroup;

  private FeedbackImageItemBinding(@NonNull CardView rootView, @NonNull ImageView previewImageview,
      @NonNull TextView quantityTextview, @NonNull CardView rootViewGroup) {
    this.rootView = rootView;
    this.previewImageview = previewImageview;
    this.quantityTextview = quantityTextview;
    this.rootViewGroup = rootViewGroup;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the item's own root; the parent only lends
    // layout parameters. Attaching is done afterwards by addView, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.feedback_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackImageItemBinding bind(@NonNull View rootView) {
    int id;
    // Each id is recorded before its search, so breaking out leaves id naming the missing view;
    // for example, a missing quantity_textview produces a message ending in id/quantity_textview.
    missingId: {
      id = R.id.preview_imageview;
      ImageView previewImageview = ViewBindings.findChildViewById(rootView, id);
      if (previewImageview == null) {
        break missingId;
      }

      id = R.id.quantity_textview;
      TextView quantityTextview = ViewBindings.findChildViewById(rootView, id);
      if (quantityTextview == null) {
        break missingId;
      }

      // The root is reused as rootViewGroup rather than searched for. The cast runs only after
      // both child lookups have passed, so a non-CardView root fails with ClassCastException, not
      // the missing-id error.
      CardView rootViewGroup = (CardView) rootView;

      return new FeedbackImageItemBinding((CardView) rootView, previewImageview, quantityTextview,
          rootViewGroup);
    }
    // Builds the message from the full resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
