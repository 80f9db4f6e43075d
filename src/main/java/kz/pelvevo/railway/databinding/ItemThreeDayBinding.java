/*
 * Binds the item_three_day layout: a LinearLayout root with a date text and a price text. inflate
 * creates the tree, and bind looks up date, then price, throwing a NullPointerException that names
 * the first missing id. The container field is the root itself, so container and getRoot return
 * the same view.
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

/**
 * Views of R.layout.item_three_day: one day of the nearby-dates strip, its root the container.
 */
public final class ItemThreeDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView price;

  /**
   * Has no container parameter: container is filled from rootView, so the two fields always hold
   * the same object.
   */
  private ItemThreeDayBinding(@NonNull LinearLayout rootView, @NonNull TextView date, @NonNull TextView price) {
    this.rootView = rootView;
    this.container = rootView;
    this.date = date;
    this.price = price;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThreeDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_three_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThreeDayBinding bind(@NonNull View rootView) {
    // Id of the lookup in progress, reported if that lookup comes back null.
    int id;
    missingId: {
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
      // The root cast throws ClassCastException when the root is not a LinearLayout.
      return new ItemThreeDayBinding((LinearLayout) rootView, date, price);
    }
    // Only reached via break. For example, if date is present but price is absent, the message
    // names price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
