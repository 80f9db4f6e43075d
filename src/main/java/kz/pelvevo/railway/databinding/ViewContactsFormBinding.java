/*
 * Wraps an inflated contacts form whose root is a LinearLayout and holds typed references to its
 * email and phone inputs, its instruction text and its phone-code spinner, so callers skip
 * repeated lookups. The inflate method inflates the layout without attaching it, adds it to the
 * parent if asked, then passes it to bind. The constructor is private, and bind is the only code
 * shown that calls it. bind builds an instance only when every child is found, and otherwise
 * throws a NullPointerException that names the first id it could not find.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import java.lang.NullPointerException;
import java.lang.Override;
import kz.pelvevo.railway.R;
import kz.pelvevo.railway.views.AVTInputView;
import kz.pelvevo.railway.views.AVTSpinnerView;

/** Typed handles to the views of R.layout.view_contacts_form, as the Android build generates them. */
public final class ViewContactsFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AVTInputView emailField;

  @NonNull
  public final TextView instruction;

  @NonNull
  public final AVTSpinnerView phoneCodeSpinner;

  @NonNull
  public final AVTInputView phoneField;

  private ViewContactsFormBinding(@NonNull LinearLayout rootView, @NonNull AVTInputView emailField,
      @NonNull TextView instruction, @NonNull AVTSpinnerView phoneCodeSpinner,
      @NonNull AVTInputView phoneField) {
    this.rootView = rootView;
    this.emailField = emailField;
    this.instruction = instruction;
    this.phoneCodeSpinner = phoneCodeSpinner;
    this.phoneField = phoneField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContactsFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards still lets the inflater use parent for layout
    // params. It also returns the layout's own root rather than the parent, which bind needs so it
    // can cast it to LinearLayout.
    View root = inflater.inflate(R.layout.view_contacts_form, parent, false);
    if (attachToParent) {
      // This branch needs a non-null parent; a null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContactsFormBinding bind(@NonNull View rootView) {
    // Each step updates id before its lookup, so after a break this variable still names the view
    // that was missing.
    int id;
    // The labelled block sends every failed lookup to one shared error path below, and only a
    // complete set of views reaches the return.
    missingId: {
      id = R.id.emailField;
      AVTInputView emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }
      id = R.id.instruction;
      TextView instruction = ViewBindings.findChildViewById(rootView, id);
      if (instruction == null) {
        break missingId;
      }
      id = R.id.phoneCodeSpinner;
      AVTSpinnerView phoneCodeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (phoneCodeSpinner == null) {
        break missingId;
      }
      id = R.id.phoneField;
      AVTInputView phoneField = ViewBindings.findChildViewById(rootView, id);
      if (phoneField == null) {
        break missingId;
      }
      // The cast requires the root passed to bind to be a LinearLayout; any other root type throws
      // ClassCastException even when all four children exist.
      return new ViewContactsFormBinding((LinearLayout) rootView, emailField, instruction,
          phoneCodeSpinner, phoneField);
    }
    // getResourceName turns the numeric id into a package:type/name string, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
