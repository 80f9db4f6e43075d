/*
 * Wraps a wagon map cell whose layout root is itself a WagonMapItemView, so binding needs no child
 * lookups. bind checks for null and casts the root once, after which root and itemLayout refer to
 * the same view. Both inflate overloads end in bind.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kz.pelvevo.railway.R;
import kz.pelvevo.railway.trip.wagons.views.WagonMapItemView;

public final class CellWagonMapBinding implements ViewBinding {
  @NonNull
  private final WagonMapItemView rootView;

  @NonNull
  public final WagonMapItemView itemLayout;

  private CellWagonMapBinding(@NonNull WagonMapItemView rootView,
      @NonNull WagonMapItemView itemLayout) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
  }

  @Override
  @NonNull
  public WagonMapItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static CellWagonMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellWagonMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_wagon_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellWagonMapBinding bind(@NonNull View rootView) {
    // The check is explicit because the root is used directly, not through a lookup that would
    // report a missing ID.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Passing anything other than a WagonMapItemView fails here with a ClassCastException.
    WagonMapItemView itemLayout = (WagonMapItemView) rootView;

    return new CellWagonMapBinding((WagonMapItemView) rootView, itemLayout);
  }
}
