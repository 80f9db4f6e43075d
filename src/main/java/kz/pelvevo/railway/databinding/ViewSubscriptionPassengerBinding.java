/*
 * Binds a card layout for a passenger entry holding a documentNumber TextView, an optionsButton
 * ImageView and a passengerName TextView. Callers get an instance only through inflate or bind.
 * Both routes end in bind's ordered ID lookups, which either produce a binding whose three fields
 * are non-null or throw NullPointerException naming the first missing ID.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class ViewSubscriptionPassengerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView documentNumber;

  @NonNull
  public final ImageView optionsButton;

  @NonNull
  public final TextView passengerName;

  private ViewSubscriptionPassengerBinding(@NonNull CardView rootView,
      @NonNull TextView documentNumber, @NonNull ImageView optionsButton,
      @NonNull TextView passengerName) {
    this.rootView = rootView;
    this.documentNumber = documentNumber;
    this.optionsButton = optionsButton;
    this.passengerName = passengerName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubscriptionPassengerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubscriptionPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets layout params match that parent type.
    // The explicit addView that follows then needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_subscription_passenger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSubscriptionPassengerBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.document_number;
      TextView documentNumber = ViewBindings.findChildViewById(rootView, id);
      if (documentNumber == null) {
        break missingId;
      }

      id = R.id.options_button;
      // Assigning to an ImageView means a view with this ID of another type causes
      // ClassCastException here instead of the missing-view exception.
      ImageView optionsButton = ViewBindings.findChildViewById(rootView, id);
      if (optionsButton == null) {
        break missingId;
      }

      id = R.id.passenger_name;
      // The search is limited to rootView's subtree, so the same passenger_name ID used in another
      // layout causes no clash.
      TextView passengerName = ViewBindings.findChildViewById(rootView, id);
      if (passengerName == null) {
        break missingId;
      }

      // All three children were found; the cast needs the layout root to be a CardView.
      return new ViewSubscriptionPassengerBinding((CardView) rootView, documentNumber, optionsButton,
          passengerName);
    }
    // With document_number missing, the block ends at the first check, so the message names
    // document_number no matter what else is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
