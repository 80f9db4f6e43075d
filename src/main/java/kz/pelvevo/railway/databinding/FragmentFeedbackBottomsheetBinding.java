/*
 * Inflates the feedback bottom sheet layout and binds its root LinearLayout with four children:
 * the dragger image, the feedback EditText, the placeholder TextView and the send button. Both
 * inflate overloads end in bind, which looks the children up by ID in that order and throws on the
 * first one missing. A caller therefore gets either a fully populated binding or an exception.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class FragmentFeedbackBottomsheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView draggerImage;

  @NonNull
  public final EditText feedbackField;

  @NonNull
  public final TextView placeholder;

  @NonNull
  public final Button sendButton;

  private FragmentFeedbackBottomsheetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView draggerImage, @NonNull EditText feedbackField,
      @NonNull TextView placeholder, @NonNull Button sendButton) {
    this.rootView = rootView;
    this.draggerImage = draggerImage;
    this.feedbackField = feedbackField;
    this.placeholder = placeholder;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is detached and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_feedback_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBottomsheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If feedback_field and send_button were both absent, the break at the feedback_field check
    // leaves id equal to R.id.feedback_field, so only that one is reported.
    missingId: {
      id = R.id.dragger_image;
      ImageView draggerImage = ViewBindings.findChildViewById(rootView, id);
      if (draggerImage == null) {
        break missingId;
      }

      id = R.id.feedback_field;
      EditText feedbackField = ViewBindings.findChildViewById(rootView, id);
      if (feedbackField == null) {
        break missingId;
      }

      id = R.id.placeholder;
      TextView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.send_button;
      Button sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      return new FragmentFeedbackBottomsheetBinding((LinearLayout) rootView, draggerImage,
          feedbackField, placeholder, sendButton);
    }
    // Reached only via break; the numeric ID is turned into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
