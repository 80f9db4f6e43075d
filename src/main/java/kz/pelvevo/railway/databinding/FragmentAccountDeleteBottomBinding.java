/*
 * Binds the fragment_account_delete_bottom layout: a LinearLayout root holding a close button, a
 * drag handle image, a passenger name text and two CardViews used as the delete and logout
 * actions. Both inflate overloads inflate the layout unattached and hand its root to bind. bind
 * looks up all five children by id in a fixed order and builds the holder only if each exists.
 * Otherwise it throws a NullPointerException naming the first id not found. Holders are only
 * created through bind, since the constructor is private.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class FragmentAccountDeleteBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final CardView deleteAccountButton;

  @NonNull
  public final ImageView draggerImage;

  @NonNull
  public final CardView logoutAccountButton;

  @NonNull
  public final TextView passengerName;

  private FragmentAccountDeleteBottomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton closeButton, @NonNull CardView deleteAccountButton,
      @NonNull ImageView draggerImage, @NonNull CardView logoutAccountButton,
      @NonNull TextView passengerName) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.deleteAccountButton = deleteAccountButton;
    this.draggerImage = draggerImage;
    this.logoutAccountButton = logoutAccountButton;
    this.passengerName = passengerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountDeleteBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountDeleteBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root, which bind needs, while a given
    // parent still supplies layout parameters. The explicit addView afterwards requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_account_delete_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountDeleteBottomBinding bind(@NonNull View rootView) {
    int id;
    // The search order is close_button, delete_account_button, draggerImage,
    // logout_account_button, passenger_name, and each id is stored before its lookup. So the first
    // missing view ends the search and is the one reported. For example, if logout_account_button
    // is absent, passenger_name is never searched and the message ends in
    // id/logout_account_button.
    missingId: {
      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.delete_account_button;
      // The delete and logout actions are looked up as CardView, so the views under these ids must
      // be CardViews or subclasses of it.
      CardView deleteAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountButton == null) {
        break missingId;
      }

      id = R.id.draggerImage;
      ImageView draggerImage = ViewBindings.findChildViewById(rootView, id);
      if (draggerImage == null) {
        break missingId;
      }

      id = R.id.logout_account_button;
      CardView logoutAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutAccountButton == null) {
        break missingId;
      }

      id = R.id.passenger_name;
      TextView passengerName = ViewBindings.findChildViewById(rootView, id);
      if (passengerName == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The root must be a LinearLayout for the cast
      // to pass, and any other type throws ClassCastException.
      return new FragmentAccountDeleteBottomBinding((LinearLayout) rootView, closeButton,
          deleteAccountButton, draggerImage, logoutAccountButton, passengerName);
    }
    // Converts the id left by the failed lookup into its full package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
