/*
 * Binds an image overlay layout under a ConstraintLayout root. The layout holds a close button, a
 * feedback icon, a position tracker label, an author and date label, a bottom container
 * LinearLayout and an ExpandableTextView description. The inflate overloads inflate
 * view_image_overlay and call bind, which looks up the six children in alphabetical order of their
 * ids and returns the binding only if all six exist. The first absent id stops the lookups and is
 * reported by name in a NullPointerException, so the views after it are never searched.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;
import kz.pelvevo.railway.views.ExpandableTextView;

public final class ViewImageOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView authorNameAndDate;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView goToFeedback;

  @NonNull
  public final ExpandableTextView imageDescription;

  @NonNull
  public final TextView imagePositionTracker;

  private ViewImageOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView authorNameAndDate, @NonNull LinearLayout bottomContainer,
      @NonNull ImageView closeButton, @NonNull ImageView goToFeedback,
      @NonNull ExpandableTextView imageDescription, @NonNull TextView imagePositionTracker) {
    this.rootView = rootView;
    this.authorNameAndDate = authorNameAndDate;
    this.bottomContainer = bottomContainer;
    this.closeButton = closeButton;
    this.goToFeedback = goToFeedback;
    this.imageDescription = imageDescription;
    this.imagePositionTracker = imagePositionTracker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImageOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImageOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply the root's layout params from
    // that container while still returning the overlay itself. The optional attach below is done
    // by hand for that reason.
    View root = inflater.inflate(R.layout.view_image_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImageOverlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.author_name_and_date;
      TextView authorNameAndDate = ViewBindings.findChildViewById(rootView, id);
      if (authorNameAndDate == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.go_to_feedback;
      ImageView goToFeedback = ViewBindings.findChildViewById(rootView, id);
      if (goToFeedback == null) {
        break missingId;
      }

      id = R.id.image_description;
      // The declared type makes findChildViewById yield an ExpandableTextView. A view of another
      // class with this id throws ClassCastException at this assignment instead of reaching the
      // null check.
      ExpandableTextView imageDescription = ViewBindings.findChildViewById(rootView, id);
      if (imageDescription == null) {
        break missingId;
      }

      id = R.id.image_position_tracker;
      TextView imagePositionTracker = ViewBindings.findChildViewById(rootView, id);
      if (imagePositionTracker == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to pass; the six children may be of the
      // types above regardless of the root's type.
      return new ViewImageOverlayBinding((ConstraintLayout) rootView, authorNameAndDate,
          bottomContainer, closeButton, goToFeedback, imageDescription, imagePositionTracker);
    }
    // For example, if go_to_feedback is missing, id holds R.id.go_to_feedback and the message ends
    // with that resource's package:type/entry name, while image_description and
    // image_position_tracker were never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
