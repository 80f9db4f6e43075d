/*
 * Wraps a card layout holding an options icon and two text views. inflate builds the tree from the
 * layout resource and always routes it through bind. bind resolves the three children by id in a
 * fixed order and returns a binding only when all three exist; otherwise it throws naming the
 * first missing id.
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

public final class SubscribedTrainViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView optionsButton;

  @NonNull
  public final TextView trainNumberAndDate;

  @NonNull
  public final TextView trainRoute;

  private SubscribedTrainViewBinding(@NonNull CardView rootView,
      @NonNull ImageView optionsButton, @NonNull TextView trainNumberAndDate,
      @NonNull TextView trainRoute) {
    this.rootView = rootView;
    this.optionsButton = optionsButton;
    this.trainNumberAndDate = trainNumberAndDate;
    this.trainRoute = trainRoute;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribedTrainViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the card is created without container layout parameters
    // and is left for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscribedTrainViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.subscribed_train_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscribedTrainViewBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.options_button;
      ImageView optionsButton = ViewBindings.findChildViewById(rootView, id);
      if (optionsButton == null) {
        break missingId;
      }

      id = R.id.train_number_and_date;
      TextView trainNumberAndDate = ViewBindings.findChildViewById(rootView, id);
      if (trainNumberAndDate == null) {
        break missingId;
      }

      id = R.id.train_route;
      TextView trainRoute = ViewBindings.findChildViewById(rootView, id);
      if (trainRoute == null) {
        break missingId;
      }

      // The root is cast to CardView, so bind only accepts a view tree whose root is a CardView.
      return new SubscribedTrainViewBinding((CardView) rootView, optionsButton, trainNumberAndDate,
          trainRoute);
    }
    // Example: options_button and train_number_and_date are found but train_route is absent, so id
    // equals the train_route id and the exception message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
