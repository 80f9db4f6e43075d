/*
 * Binds the exchange passenger selection layout to typed fields. The layout is a RelativeLayout
 * with a title, a continue button and a container for passenger entries. inflate builds the tree
 * from R.layout.fragment_exchange_passenger_selection and forwards it to bind, which resolves the
 * three children in order and throws on the first missing one.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class FragmentExchangePassengerSelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView choosePassengerTitle;

  @NonNull
  public final Button continueButton;

  /**
   * Only the container is bound; views added to it at runtime get no fields in this class.
   */
  @NonNull
  public final LinearLayout passengersLayout;

  private FragmentExchangePassengerSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView choosePassengerTitle, @NonNull Button continueButton,
      @NonNull LinearLayout passengersLayout) {
    this.rootView = rootView;
    this.choosePassengerTitle = choosePassengerTitle;
    this.continueButton = continueButton;
    this.passengersLayout = passengersLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExchangePassengerSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExchangePassengerSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is done below, so bind receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_exchange_passenger_selection, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExchangePassengerSelectionBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Lookups run in the order title, continue button, passengers container. Example: if only
    // continue_button is missing, id holds R.id.continue_button when the block is left, and
    // passengers_layout is never looked up.
    missingId: {
      id = R.id.choose_passenger_title;
      TextView choosePassengerTitle = ViewBindings.findChildViewById(rootView, id);
      if (choosePassengerTitle == null) {
        break missingId;
      }

      id = R.id.continue_button;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.passengers_layout;
      LinearLayout passengersLayout = ViewBindings.findChildViewById(rootView, id);
      if (passengersLayout == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root must be a RelativeLayout for this
      // cast.
      return new FragmentExchangePassengerSelectionBinding((RelativeLayout) rootView,
          choosePassengerTitle, continueButton, passengersLayout);
    }
    // Produces a name such as package:id/continue_button for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
