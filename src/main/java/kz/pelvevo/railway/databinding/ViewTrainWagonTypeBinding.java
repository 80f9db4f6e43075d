/*
 * Wraps the view_train_wagon_type layout, whose RelativeLayout root doubles as the container
 * field, with three TextViews for wagon type, seat count and seat cost below it. inflate builds
 * the tree, attaches it only when asked and calls bind. bind resolves the three labels by ID and
 * throws naming the first that is missing. Because container and getRoot return the same
 * RelativeLayout, changes made through either apply to the whole item.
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

public final class ViewTrainWagonTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView seatCost;

  @NonNull
  public final TextView seatCount;

  @NonNull
  public final TextView wagonType;

  private ViewTrainWagonTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull TextView seatCost,
      @NonNull TextView seatCount, @NonNull TextView wagonType) {
    this.rootView = rootView;
    this.container = container;
    this.seatCost = seatCost;
    this.seatCount = seatCount;
    this.wagonType = wagonType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTrainWagonTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTrainWagonTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_train_wagon_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTrainWagonTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the container.
      RelativeLayout container = (RelativeLayout) rootView;

      // Only these three IDs can appear in the error message; the container never can, since it is
      // not looked up.
      id = R.id.seatCost;
      TextView seatCost = ViewBindings.findChildViewById(rootView, id);
      if (seatCost == null) {
        break missingId;
      }

      id = R.id.seatCount;
      TextView seatCount = ViewBindings.findChildViewById(rootView, id);
      if (seatCount == null) {
        break missingId;
      }

      id = R.id.wagonType;
      TextView wagonType = ViewBindings.findChildViewById(rootView, id);
      if (wagonType == null) {
        break missingId;
      }

      // rootView and container are the same object here, cast twice.
      return new ViewTrainWagonTypeBinding((RelativeLayout) rootView, container, seatCost,
          seatCount, wagonType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
