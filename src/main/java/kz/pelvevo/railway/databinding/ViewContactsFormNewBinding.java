/*
 * Inflates or wraps a contact form layout whose root is a CardView, and holds direct references to
 * its two AVTInputView fields and two TextViews. Both inflate overloads end in bind. bind looks up
 * each child id in a fixed order and either builds the binding or throws, naming the first id it
 * could not find. Callers keep the binding and reach the views through its final fields instead of
 * repeating lookups.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;
import kz.pelvevo.railway.views.AVTInputView;

public final class ViewContactsFormNewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AVTInputView emailInput;

  @NonNull
  public final TextView instruction;

  @NonNull
  public final AVTInputView phoneInput;

  @NonNull
  public final TextView sendToEmail;

  private ViewContactsFormNewBinding(@NonNull CardView rootView, @NonNull AVTInputView emailInput,
      @NonNull TextView instruction, @NonNull AVTInputView phoneInput,
      @NonNull TextView sendToEmail) {
    this.rootView = rootView;
    this.emailInput = emailInput;
    this.instruction = instruction;
    this.phoneInput = phoneInput;
    this.sendToEmail = sendToEmail;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContactsFormNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContactsFormNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from it.
    // Attaching stays false here and is done by hand below when asked, so bind always receives the
    // inflated layout and not the parent, which attachToRoot true would return.
    View root = inflater.inflate(R.layout.view_contacts_form_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContactsFormNewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so a break out of this labelled block leaves
    // id set to the first child that was absent. For example, if phone_input is missing,
    // email_input and instruction are found, the break happens after the third lookup, and id
    // holds R.id.phone_input.
    missingId: {
      id = R.id.email_input;
      AVTInputView emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.instruction;
      TextView instruction = ViewBindings.findChildViewById(rootView, id);
      if (instruction == null) {
        break missingId;
      }

      id = R.id.phone_input;
      AVTInputView phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.send_to_email;
      TextView sendToEmail = ViewBindings.findChildViewById(rootView, id);
      if (sendToEmail == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to pass; a root of any other type throws
      // ClassCastException here even when every child was found.
      return new ViewContactsFormNewBinding((CardView) rootView, emailInput, instruction,
          phoneInput, sendToEmail);
    }
    // Resources.getResourceName gives the full name in package:type/entry form, so the message
    // identifies the missing view by its layout id rather than by a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
