/*
 * Binds a card layout holding two TextViews, docNumber and passengerName, and returns the CardView
 * root from getRoot. Inflation and binding follow one path: inflate, optional addView, then bind.
 * bind fails fast with a NullPointerException that names the missing child.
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

public final class ViewSubscribedPassengerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView docNumber;

  @NonNull
  public final TextView passengerName;

  private ViewSubscribedPassengerBinding(@NonNull CardView rootView, @NonNull TextView docNumber,
      @NonNull TextView passengerName) {
    this.rootView = rootView;
    this.docNumber = docNumber;
    this.passengerName = passengerName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubscribedPassengerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubscribedPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; it is added to the parent by the next
    // step, and only when asked.
    View root = inflater.inflate(R.layout.view_subscribed_passenger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSubscribedPassengerBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.doc_number;
      // The search covers only views under rootView, so the same IDs used in other layouts do not
      // interfere.
      TextView docNumber = ViewBindings.findChildViewById(rootView, id);
      if (docNumber == null) {
        break missingId;
      }

      id = R.id.passenger_name;
      TextView passengerName = ViewBindings.findChildViewById(rootView, id);
      if (passengerName == null) {
        break missingId;
      }

      // Only reached when both children were found; the root must actually be a CardView or the
      // cast throws.
      return new ViewSubscribedPassengerBinding((CardView) rootView, docNumber, passengerName);
    }
    // If doc_number is missing, the block is left before passenger_name is checked, so the message
    // names doc_number even when both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
