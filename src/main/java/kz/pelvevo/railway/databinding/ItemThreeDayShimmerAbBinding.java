/*
 * Wraps the item_three_day_shimmer_ab layout in an object that holds direct references to its root
 * card and three child views. Callers either inflate the layout through inflate, which then
 * delegates to bind, or pass an already inflated view to bind. bind resolves every child once, so
 * later code reads fields instead of searching the tree.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class ItemThreeDayShimmerAbBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView price;

  @NonNull
  public final CardView shimmerContainer;

  private ItemThreeDayShimmerAbBinding(@NonNull CardView rootView,
      @NonNull LinearLayout container, @NonNull TextView date, @NonNull TextView price,
      @NonNull CardView shimmerContainer) {
    this.rootView = rootView;
    this.container = container;
    this.date = date;
    this.price = price;
    this.shimmerContainer = shimmerContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThreeDayShimmerAbBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThreeDayShimmerAbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below lets the parent supply layout params while
    // attachment is decided separately; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_three_day_shimmer_ab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThreeDayShimmerAbBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // The root doubles as shimmerContainer because findChildViewById skips the view it is called
      // on; a root that is not a CardView fails this cast with ClassCastException.
      CardView shimmerContainer = (CardView) rootView;

      return new ItemThreeDayShimmerAbBinding((CardView) rootView, container, date, price,
          shimmerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
