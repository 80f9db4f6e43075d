/*
 * Wraps the view_train_wagon_type_ab layout, a CardView whose descendants include a RelativeLayout
 * container and three TextViews for wagon type, seat count and seat cost. inflate builds the tree
 * detached, adds it to the parent only on request, and passes the CardView to bind. bind resolves
 * each view once by ID. Any absent view makes bind throw a NullPointerException carrying that
 * view's resource name instead of returning a partly filled holder.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class ViewTrainWagonTypeAbBinding implements ViewBinding {
  /**
   * The card itself, returned by getRoot. It is a different object from container, which is found
   * below it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView seatCost;

  @NonNull
  public final TextView seatCount;

  @NonNull
  public final TextView wagonType;

  private ViewTrainWagonTypeAbBinding(@NonNull CardView rootView,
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
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTrainWagonTypeAbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTrainWagonTypeAbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_train_wagon_type_ab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTrainWagonTypeAbBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById skips the root, so container must be a descendant of the card. In
      // ViewTrainWagonTypeBinding, by contrast, the root itself is the container.
      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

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

      // A root that is not a CardView fails this cast even when all four children exist.
      return new ViewTrainWagonTypeAbBinding((CardView) rootView, container, seatCost, seatCount,
          wagonType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
