/*
 * Binds the contacts_list_item layout, a ConstraintLayout root with a divider view, an avatar text
 * view, an info container and text views for name and phone number. Both inflate methods end in
 * bind, which finds the five children in a fixed order and builds the object only when all of them
 * are present.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class ContactsListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any widget carrying the bottom_line id satisfies the lookup without a
   * cast failure.
   */
  @NonNull
  public final View bottomLine;

  /**
   * Typed as TextView, so the layout's avatar element must be a TextView or a subclass, or binding
   * throws ClassCastException.
   */
  @NonNull
  public final TextView contactAvatar;

  @NonNull
  public final LinearLayout contactInfoContainer;

  @NonNull
  public final TextView contactName;

  @NonNull
  public final TextView contactPhoneNumber;

  private ContactsListItemBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
      @NonNull TextView contactAvatar, @NonNull LinearLayout contactInfoContainer,
      @NonNull TextView contactName, @NonNull TextView contactPhoneNumber) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.contactAvatar = contactAvatar;
    this.contactInfoContainer = contactInfoContainer;
    this.contactName = contactName;
    this.contactPhoneNumber = contactPhoneNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation; the root is attached only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.contacts_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactsListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Example: if contact_name is missing, bottom_line, contact_avatar and contact_info_container
    // are found first, id is left at R.id.contact_name, and contact_phone_number is never
    // searched.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.contact_avatar;
      TextView contactAvatar = ViewBindings.findChildViewById(rootView, id);
      if (contactAvatar == null) {
        break missingId;
      }

      id = R.id.contact_info_container;
      LinearLayout contactInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoContainer == null) {
        break missingId;
      }

      id = R.id.contact_name;
      TextView contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.contact_phone_number;
      TextView contactPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (contactPhoneNumber == null) {
        break missingId;
      }

      // The root cast requires contacts_list_item's top element to be a ConstraintLayout, the type
      // getRoot returns.
      return new ContactsListItemBinding((ConstraintLayout) rootView, bottomLine, contactAvatar,
          contactInfoContainer, contactName, contactPhoneNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
