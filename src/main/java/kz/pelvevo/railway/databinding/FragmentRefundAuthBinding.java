/*
 * Binds the refund authorization layout, a LinearLayout root holding a code EditText, a continue
 * Button, message and resend labels, and a Material TextInputLayout. Either inflate overload
 * produces the tree and defers to bind, the only caller of the private constructor. bind checks
 * the five ids in order and builds the binding only if all are present, so every public field of
 * an instance is non-null. When a view is absent, the exception names the first id found missing.
 * The fields are final, so a new binding is needed for each new view tree.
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

public final class FragmentRefundAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound separately from textInputLayout, by its own id codeField, so the binding does not depend
   * on how the two are nested in the layout.
   */
  @NonNull
  public final EditText codeField;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView messageLabel;

  @NonNull
  public final TextView resendLabel;

  @NonNull
  public final TextInputLayout textInputLayout;

  /**
   * The arguments arrive in the same order bind looks them up. Three of them are TextView or
   * EditText, so a swapped argument order would still compile.
   */
  private FragmentRefundAuthBinding(@NonNull LinearLayout rootView, @NonNull EditText codeField,
      @NonNull Button continueButton, @NonNull TextView messageLabel,
      @NonNull TextView resendLabel, @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.codeField = codeField;
    this.continueButton = continueButton;
    this.messageLabel = messageLabel;
    this.resendLabel = resendLabel;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRefundAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRefundAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation so that root always refers to the layout's own top
    // view. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_refund_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRefundAuthBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.codeField;
      // Ids here mix camelCase and snake_case names; each lookup must use the exact resource name
      // declared in the layout.
      EditText codeField = ViewBindings.findChildViewById(rootView, id);
      if (codeField == null) {
        break missingId;
      }

      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.messageLabel;
      TextView messageLabel = ViewBindings.findChildViewById(rootView, id);
      if (messageLabel == null) {
        break missingId;
      }

      id = R.id.resendLabel;
      TextView resendLabel = ViewBindings.findChildViewById(rootView, id);
      if (resendLabel == null) {
        break missingId;
      }

      id = R.id.text_input_layout;
      // The view is cast to Material's TextInputLayout, so the layout must use that class at
      // text_input_layout.
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      // Cast requires the root passed to bind to be a LinearLayout.
      return new FragmentRefundAuthBinding((LinearLayout) rootView, codeField, continueButton,
          messageLabel, resendLabel, textInputLayout);
    }
    // For example, if resendLabel is the first absent view, id still holds R.id.resendLabel at the
    // break, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
