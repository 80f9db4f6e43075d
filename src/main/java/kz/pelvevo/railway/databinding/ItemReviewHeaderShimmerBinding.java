/*
 * Wraps the item_review_header_shimmer layout, exposing only its LinearLayout root. inflate
 * creates the tree and bind stores it. With no child lookups, bind cannot fail on a missing id,
 * only on a root of the wrong type.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kz.pelvevo.railway.R;

/**
 * Binding for item_review_header_shimmer, the placeholder of a review header while it loads; it has no child views.
 */
public final class ItemReviewHeaderShimmerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemReviewHeaderShimmerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument inflate exists, so a caller without a container passes null and
   * false.
   */
  @NonNull
  public static ItemReviewHeaderShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.item_review_header_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewHeaderShimmerBinding bind(@NonNull View rootView) {
    // The cast is the only check: a root of another type throws ClassCastException.
    return new ItemReviewHeaderShimmerBinding((LinearLayout) rootView);
  }
}
