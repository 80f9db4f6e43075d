/*
 * Wraps the view_suggested_trains_error layout, a ConstraintLayout with three TextViews bound as
 * findButton, messageText and titleText. inflate builds the tree detached and adds it to the
 * parent itself when asked, then bind resolves the children by ID. ViewTrainErrorBinding also
 * calls bind directly on an included copy of this layout. A missing child stops binding with a
 * NullPointerException whose message carries that child's resource name.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class ViewSuggestedTrainsErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView findButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  private ViewSuggestedTrainsErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView findButton, @NonNull TextView messageText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.findButton = findButton;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSuggestedTrainsErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSuggestedTrainsErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_suggested_trains_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSuggestedTrainsErrorBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order findButton, messageText, titleText. When several are absent, the
    // error names the first of them, for example findButton.
    missingId: {
      id = R.id.findButton;
      TextView findButton = ViewBindings.findChildViewById(rootView, id);
      if (findButton == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException after
      // all three children were found.
      return new ViewSuggestedTrainsErrorBinding((ConstraintLayout) rootView, findButton,
          messageText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
