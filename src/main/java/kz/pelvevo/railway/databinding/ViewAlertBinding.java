/*
 * Wraps an alert card with a text view, a close image button and an inner ConstraintLayout
 * container. The inflate overloads build the tree from the layout resource and pass it to bind.
 * bind finds the three children by id and either returns the binding with the CardView root or
 * throws naming the first absent id.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class ViewAlertBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView alertText;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ConstraintLayout container;

  private ViewAlertBinding(@NonNull CardView rootView, @NonNull TextView alertText,
      @NonNull ImageButton closeButton, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.alertText = alertText;
    this.closeButton = closeButton;
    this.container = container;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the card gets no container layout parameters and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAlertBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.alert_text;
      TextView alertText = ViewBindings.findChildViewById(rootView, id);
      if (alertText == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // container is a child found by id, not the root; getRoot returns the enclosing CardView.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root cast requires a CardView; a root of another type fails here even after all
      // lookups pass.
      return new ViewAlertBinding((CardView) rootView, alertText, closeButton, container);
    }
    // Example: alert_text is found but close_button is missing, so id keeps the close_button id
    // and the message names it; container is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
