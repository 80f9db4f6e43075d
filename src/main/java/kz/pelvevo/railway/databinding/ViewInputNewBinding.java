/*
 * Binds the view_input_new layout to typed fields: a LinearLayout root holding a clear button, a
 * plain view named disabledView, a checkbox, an edit text, helper text and a title. Both inflate
 * overloads create the layout and hand its root to bind. bind finds each required child by id and
 * throws on the first one that is absent, and it can also be called on a view inflated elsewhere.
 * The object only keeps references to views in that one tree.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class ViewInputNewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to LinearLayout so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton clearButton;

  @NonNull
  public final View disabledView;

  @NonNull
  public final CheckBox disablingCheckbox;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView helperText;

  @NonNull
  public final TextView inputTitle;

  private ViewInputNewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton clearButton, @NonNull View disabledView,
      @NonNull CheckBox disablingCheckbox, @NonNull EditText editText,
      @NonNull TextView helperText, @NonNull TextView inputTitle) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.disabledView = disabledView;
    this.disablingCheckbox = disablingCheckbox;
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
  public static ViewInputNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no parent-specific layout params and is never attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInputNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root rather than the parent, which bind
    // needs. Passing parent still lets the root's layout params be built for that parent's type.
    View root = inflater.inflate(R.layout.view_input_new, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInputNewBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // Lookups run in a fixed order and stop at the first null, so only one missing id is ever
    // reported. For example, if clear_button is found but disabled_view is not, id still holds
    // R.id.disabled_view at the break, and the last four ids are never looked up.
    missingId: {
      id = R.id.clear_button;
      AppCompatImageButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.disabled_view;
      View disabledView = ViewBindings.findChildViewById(rootView, id);
      if (disabledView == null) {
        break missingId;
      }

      id = R.id.disabling_checkbox;
      CheckBox disablingCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (disablingCheckbox == null) {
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

      // Reached only after all six lookups succeeded. The cast still throws ClassCastException if
      // the root is not a LinearLayout.
      return new ViewInputNewBinding((LinearLayout) rootView, clearButton, disabledView,
          disablingCheckbox, editText, helperText, inputTitle);
    }
    // getResourceName returns the full "package:type/entry" name, so in the example above the
    // message ends in "id/disabled_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
