/*
 * Binds the prepayment info layout to typed fields for its close button, dragger image, OK label,
 * placeholder and title. Both inflate overloads route the freshly inflated tree into bind. bind
 * resolves the five children by id in declaration order and builds the binding only when every one
 * is present. When a child is missing, the label block is exited and bind throws with that id's
 * resource name. The object has no mutable state: each field is final and assigned once in the
 * private constructor.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

/**
 * Only bind calls the private constructor, and only after every lookup returned non-null, so each
 * instance has all fields filled.
 */
public final class FragmentPrepaymentInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageView draggerImage;

  /**
   * Held as a TextView even though it is named as a button. Its click handling, if any, is set by
   * whoever uses the binding.
   */
  @NonNull
  public final TextView okButton;

  @NonNull
  public final TextView placeholder;

  @NonNull
  public final TextView title;

  private FragmentPrepaymentInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton closeButton, @NonNull ImageView draggerImage, @NonNull TextView okButton,
      @NonNull TextView placeholder, @NonNull TextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.draggerImage = draggerImage;
    this.okButton = okButton;
    this.placeholder = placeholder;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrepaymentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view: the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrepaymentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params from the root's XML can be resolved; the
    // view is attached below only when asked, and attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_prepayment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrepaymentInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.close_button;
      // Each lookup sets id before searching, so when the break fires, id still names the view
      // that was not found.
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.dragger_image;
      ImageView draggerImage = ViewBindings.findChildViewById(rootView, id);
      if (draggerImage == null) {
        break missingId;
      }

      id = R.id.ok_button;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.placeholder;
      TextView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root of the view passed in is a
      // LinearLayout.
      return new FragmentPrepaymentInfoBinding((LinearLayout) rootView, closeButton, draggerImage,
          okButton, placeholder, title);
    }
    // For example, if ok_button and title are both absent, the break happens at ok_button, and
    // only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
