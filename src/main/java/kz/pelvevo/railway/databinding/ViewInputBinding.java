/*
 * Binds a text input layout under a LinearLayout root. It holds a title, an EditText, a helper
 * text and two buttons, an AppCompatImageButton for clearing and an ImageView for closing. The
 * inflate overloads inflate view_input and call bind, which resolves clear_button, close_button,
 * edit_text, helper_text and input_title in that order. The binding is built only once all five
 * are present; otherwise the first missing id is named in the thrown exception and later ids are
 * not searched.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class ViewInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton clearButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView helperText;

  @NonNull
  public final TextView inputTitle;

  private ViewInputBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton clearButton, @NonNull ImageView closeButton,
      @NonNull EditText editText, @NonNull TextView helperText, @NonNull TextView inputTitle) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.closeButton = closeButton;
    this.editText = editText;
    this.helperText = helperText;
    this.inputTitle = inputTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so layout attributes declared on the root in the layout file are not turned
    // into layout params by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clear_button;
      // clearButton and closeButton have different declared types, so the view with each id must
      // be an instance of its type or the assignment throws ClassCastException before any null
      // check.
      AppCompatImageButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.helper_text;
      TextView helperText = ViewBindings.findChildViewById(rootView, id);
      if (helperText == null) {
        break missingId;
      }

      id = R.id.input_title;
      TextView inputTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputTitle == null) {
        break missingId;
      }

      // Views are passed in lookup order, and the root must be a LinearLayout for the cast to
      // pass.
      return new ViewInputBinding((LinearLayout) rootView, clearButton, closeButton, editText,
          helperText, inputTitle);
    }
    // For example, if edit_text is missing, the first two lookups succeed, id holds
    // R.id.edit_text, and helper_text and input_title are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
