/*
 * Binds the saved passenger options bottom layout: a LinearLayout root with a dragger image, the
 * passenger name, a close image button and edit, delete and cancel buttons. inflate builds
 * R.layout.fragment_saved_passengers_options_bottom and passes the root to bind. bind finds all
 * six children by id and returns the binding, or throws naming the first id it could not find.
 * Callers reach the views through the public final fields.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class FragmentSavedPassengersOptionsBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final ImageView draggerImage;

  @NonNull
  public final Button editButton;

  @NonNull
  public final TextView passengerName;

  private FragmentSavedPassengersOptionsBottomBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelButton, @NonNull ImageButton closeButton,
      @NonNull Button deleteButton, @NonNull ImageView draggerImage, @NonNull Button editButton,
      @NonNull TextView passengerName) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
    this.deleteButton = deleteButton;
    this.draggerImage = draggerImage;
    this.editButton = editButton;
    this.passengerName = passengerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSavedPassengersOptionsBottomBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and carries no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSavedPassengersOptionsBottomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_saved_passengers_options_bottom, parent, false);
    // Only reached with attachToParent true, which therefore needs a non-null parent; adding after
    // inflate keeps root the inflated LinearLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSavedPassengersOptionsBottomBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Most ids here use underscores, mapped to camelCase fields, while draggerImage keeps the
      // same spelling in id and field; each lookup must match the layout exactly.
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.delete_button;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.draggerImage;
      ImageView draggerImage = ViewBindings.findChildViewById(rootView, id);
      if (draggerImage == null) {
        break missingId;
      }

      id = R.id.edit_button;
      Button editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.passenger_name;
      TextView passengerName = ViewBindings.findChildViewById(rootView, id);
      if (passengerName == null) {
        break missingId;
      }

      // Built only after all six lookups succeed; the root is cast to LinearLayout, so a layout
      // with another root type fails here with ClassCastException.
      return new FragmentSavedPassengersOptionsBottomBinding((LinearLayout) rootView, cancelButton,
          closeButton, deleteButton, draggerImage, editButton, passengerName);
    }
    // Example: if edit_button is missing, the first four checks pass, id is R.id.edit_button, and
    // the message ends with package:id/edit_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
