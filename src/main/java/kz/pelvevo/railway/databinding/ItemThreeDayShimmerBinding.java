/*
 * Wraps the root of the item_three_day_shimmer layout and its one required child, so callers reach
 * them as fields instead of looking up ids. Both inflate overloads inflate the layout detached,
 * optionally add it to a parent, and then hand the root to bind. bind looks up the card and either
 * builds the wrapper or throws, naming the id it could not find.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class ItemThreeDayShimmerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CardView shimmerContainer;

  private ItemThreeDayShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull CardView shimmerContainer) {
    this.rootView = rootView;
    this.container = container;
    this.shimmerContainer = shimmerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThreeDayShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThreeDayShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout parameters from parent without
    // attaching the view. Attaching happens just below, so bind always receives the bare root.
    View root = inflater.inflate(R.layout.item_three_day_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThreeDayShimmerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      // container and rootView end up as the same object. This cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.shimmer_container;
      CardView shimmerContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainer == null) {
        break missingId;
      }

      return new ItemThreeDayShimmerBinding((ConstraintLayout) rootView, container, shimmerContainer
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
