/*
 * Gives typed access to the three text views of the view_picked_train layout, whose root is a
 * RelativeLayout. It looks up the same three ids as ViewPickedTrainAbBinding and differs only in
 * the layout it inflates and the root type it expects. bind returns an immutable binding or throws
 * naming the first id it cannot find.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class ViewPickedTrainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final TextView placesLabel;

  @NonNull
  public final TextView routeLabel;

  private ViewPickedTrainBinding(@NonNull RelativeLayout rootView, @NonNull TextView dateLabel,
      @NonNull TextView placesLabel, @NonNull TextView routeLabel) {
    this.rootView = rootView;
    this.dateLabel = dateLabel;
    this.placesLabel = placesLabel;
    this.routeLabel = routeLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPickedTrainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPickedTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is a separate addView call, made only
    // when requested and then needing a non-null parent.
    View root = inflater.inflate(R.layout.view_picked_train, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPickedTrainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the id being searched at each step, so after a failed lookup the code below the
    // block resolves the name of that view; the order is dateLabel, placesLabel, routeLabel.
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

      // The cast requires a RelativeLayout root; the same three children under a LinearLayout
      // root, as in view_picked_train_ab, would throw ClassCastException here.
      return new ViewPickedTrainBinding((RelativeLayout) rootView, dateLabel, placesLabel,
          routeLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
