/*
 * Wraps the cell_train_amenities layout, a LinearLayout root with a single text view, so callers
 * reach that text view as a field after inflating the layout or binding an existing root.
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

public final class CellTrainAmenitiesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amenitiesItem;

  private CellTrainAmenitiesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amenitiesItem) {
    this.rootView = rootView;
    this.amenitiesItem = amenitiesItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellTrainAmenitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellTrainAmenitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; the root is attached separately and
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_train_amenities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellTrainAmenitiesBinding bind(@NonNull View rootView) {
    // With one child there is no labeled block: a missing amenities_item throws at once with that
    // id's resource name, and a root that is not a LinearLayout fails at the cast below.
    TextView amenitiesItem = ViewBindings.findChildViewById(rootView, R.id.amenities_item);
    if (amenitiesItem == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.amenities_item)));
    }

    return new CellTrainAmenitiesBinding((LinearLayout) rootView, amenitiesItem);
  }
}
