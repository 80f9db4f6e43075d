/*
 * Binds the refund start layout, a LinearLayout root with a check Button, a help label, an order
 * number EditText and a Material TextInputLayout. The inflate overloads inflate it and delegate to
 * bind. bind looks up the four ids in order, constructs the binding when all are found and
 * otherwise throws with the first missing id's name. The private constructor is reached only from
 * bind, so each instance's fields are non-null, final and fixed for its lifetime.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import kz.pelvevo.railway.R;

public final class FragmentRefundInitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button checkButton;

  @NonNull
  public final TextView helpLabel;

  /**
   * Bound by its own id orderNumberField, separately from the TextInputLayout, so callers read the
   * entered text from this field directly.
   */
  @NonNull
  public final EditText orderNumberField;

  @NonNull
  public final TextInputLayout textInputLayout;

  private FragmentRefundInitBinding(@NonNull LinearLayout rootView, @NonNull Button checkButton,
      @NonNull TextView helpLabel, @NonNull EditText orderNumberField,
      @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.checkButton = checkButton;
    this.helpLabel = helpLabel;
    this.orderNumberField = orderNumberField;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRefundInitBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut without a parent; the resulting root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRefundInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The manual addView keeps root as the layout's own top view; asking to attach with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.fragment_refund_init, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRefundInitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.checkButton;
      Button checkButton = ViewBindings.findChildViewById(rootView, id);
      if (checkButton == null) {
        break missingId;
      }

      id = R.id.helpLabel;
      TextView helpLabel = ViewBindings.findChildViewById(rootView, id);
      if (helpLabel == null) {
        break missingId;
      }

      id = R.id.orderNumberField;
      // A view of another class at this id makes the assignment to EditText throw
      // ClassCastException.
      EditText orderNumberField = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberField == null) {
        break missingId;
      }

      // The same id name appears in the refund authorization binding; each bind searches only its
      // own root, so the two do not collide.
      id = R.id.text_input_layout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentRefundInitBinding((LinearLayout) rootView, checkButton, helpLabel,
          orderNumberField, textInputLayout);
    }
    // For example, if helpLabel is the first absent view, the message carries the resource name of
    // R.id.helpLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
