/*
 * Wraps the fragment_subscribed_train_option_bottomsheet layout, rooted in a LinearLayout, and
 * holds its close image button, delete and edit buttons, direction text and dragger image. Both
 * inflate overloads hand the inflated root to bind. bind resolves the five children by ID and
 * builds the binding only when all are present; otherwise it throws, naming the first missing ID.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class FragmentSubscribedTrainOptionBottomsheetBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final TextView direction;

  @NonNull
  public final ImageView draggerImage;

  @NonNull
  public final Button editButton;

  private FragmentSubscribedTrainOptionBottomsheetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton closeButton, @NonNull Button deleteButton, @NonNull TextView direction,
      @NonNull ImageView draggerImage, @NonNull Button editButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.deleteButton = deleteButton;
    this.direction = direction;
    this.draggerImage = draggerImage;
    this.editButton = editButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscribedTrainOptionBottomsheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root is returned on its own, without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscribedTrainOptionBottomsheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root even when a parent is given. The parent is
    // used only for layout parameters unless the addView below runs.
    View root = inflater.inflate(R.layout.fragment_subscribed_train_option_bottomsheet, parent, false);
    // Requires a non-null parent when true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscribedTrainOptionBottomsheetBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // The R.id constants use underscore names such as close_button, while the fields use camel
      // case. Lookup depends only on the constants.
      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.delete_button;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.direction;
      TextView direction = ViewBindings.findChildViewById(rootView, id);
      if (direction == null) {
        break missingId;
      }

      id = R.id.dragger_image;
      ImageView draggerImage = ViewBindings.findChildViewById(rootView, id);
      if (draggerImage == null) {
        break missingId;
      }

      id = R.id.edit_button;
      Button editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      // Casting assumes the root is the layout's LinearLayout; any other root type throws
      // ClassCastException.
      return new FragmentSubscribedTrainOptionBottomsheetBinding((LinearLayout) rootView,
          closeButton, deleteButton, direction, draggerImage, editButton);
    }
    // For example, if closeButton is found but delete_button is missing, id still holds that ID
    // and the message ends in id/delete_button; direction, dragger_image and edit_button are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
