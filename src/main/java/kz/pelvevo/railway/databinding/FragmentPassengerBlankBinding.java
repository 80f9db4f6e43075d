/*
 * Holds the two views of the passenger blank screen, a PassengerViewRefactored and a save Button,
 * under a ScrollView root. inflate creates the layout from R.layout.fragment_passenger_blank, adds
 * it to the parent only when asked, and passes the root to bind. bind finds passengerView and then
 * saveButton by id, and throws NullPointerException with the resource name of the first one it
 * cannot find.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;
import kz.pelvevo.railway.passengers.view.PassengerViewRefactored;

public final class FragmentPassengerBlankBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final PassengerViewRefactored passengerView;

  @NonNull
  public final Button saveButton;

  private FragmentPassengerBlankBinding(@NonNull ScrollView rootView,
      @NonNull PassengerViewRefactored passengerView, @NonNull Button saveButton) {
    this.rootView = rootView;
    this.passengerView = passengerView;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPassengerBlankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPassengerBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can size the root's layout params for it. The
    // explicit addView below does the attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_passenger_blank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPassengerBlankBinding bind(@NonNull View rootView) {
    // On the first missing view, control leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.passengerView;
      PassengerViewRefactored passengerView = ViewBindings.findChildViewById(rootView, id);
      if (passengerView == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // The root is cast to ScrollView here, so a layout whose root has another type fails with
      // ClassCastException rather than the missing-id error.
      return new FragmentPassengerBlankBinding((ScrollView) rootView, passengerView, saveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
