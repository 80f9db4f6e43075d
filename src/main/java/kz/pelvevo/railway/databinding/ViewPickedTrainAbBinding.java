/*
 * Gives typed access to the three text views of the view_picked_train_ab layout, whose root is a
 * LinearLayout. inflate creates the view tree and hands its root to bind, which finds dateLabel,
 * placesLabel and routeLabel by id and wraps them with the root in an immutable binding, or throws
 * naming the first id it cannot find.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class ViewPickedTrainAbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final TextView placesLabel;

  @NonNull
  public final TextView routeLabel;

  private ViewPickedTrainAbBinding(@NonNull LinearLayout rootView, @NonNull TextView dateLabel,
      @NonNull TextView placesLabel, @NonNull TextView routeLabel) {
    this.rootView = rootView;
    this.dateLabel = dateLabel;
    this.placesLabel = placesLabel;
    this.routeLabel = routeLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPickedTrainAbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPickedTrainAbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root receive the parent's layout
    // params; adding happens only when asked, and then the parent must not be null.
    View root = inflater.inflate(R.layout.view_picked_train_ab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPickedTrainAbBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup so the code after the block knows which one failed;
    // lookups run in the order dateLabel, placesLabel, routeLabel, so a tree lacking both
    // placesLabel and routeLabel reports placesLabel.
    missingId: {
      id = R.id.dateLabel;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.placesLabel;
      TextView placesLabel = ViewBindings.findChildViewById(rootView, id);
      if (placesLabel == null) {
        break missingId;
      }

      id = R.id.routeLabel;
      TextView routeLabel = ViewBindings.findChildViewById(rootView, id);
      if (routeLabel == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; a tree with another root type
      // throws ClassCastException here even when all three children exist.
      return new ViewPickedTrainAbBinding((LinearLayout) rootView, dateLabel, placesLabel,
          routeLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
