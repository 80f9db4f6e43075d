/*
 * Binds the cell_substation layout into one object whose final fields give typed access to its
 * five children: a name layout, a station layout, two text views and an icon, all under a
 * RelativeLayout root. Both inflate methods end in bind, which looks up every child once and
 * builds the instance, so later code reads fields instead of repeating view lookups.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class CellSubstationBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind's cast requires the layout's top element to be a
   * RelativeLayout, or binding fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final RelativeLayout stationLayout;

  @NonNull
  public final TextView stationName;

  @NonNull
  public final TextView type;

  @NonNull
  public final ImageView typeIcon;

  private CellSubstationBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout nameLayout,
      @NonNull RelativeLayout stationLayout, @NonNull TextView stationName, @NonNull TextView type,
      @NonNull ImageView typeIcon) {
    this.rootView = rootView;
    this.nameLayout = nameLayout;
    this.stationLayout = stationLayout;
    this.stationName = stationName;
    this.type = type;
    this.typeIcon = typeIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellSubstationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater with attachToRoot false, which gives the root layout
   * params from the parent without adding it; the root is added by hand only when attachToParent
   * is true, and that case needs a non-null parent or addView throws NullPointerException.
   */
  @NonNull
  public static CellSubstationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_substation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellSubstationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step sets id before its lookup, so a null result breaks out with id still naming that
    // view: with station_layout absent, name_layout has been found, id holds R.id.station_layout,
    // and stationName, type and type_icon are never searched.
    missingId: {
      id = R.id.name_layout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.station_layout;
      RelativeLayout stationLayout = ViewBindings.findChildViewById(rootView, id);
      if (stationLayout == null) {
        break missingId;
      }

      id = R.id.stationName;
      TextView stationName = ViewBindings.findChildViewById(rootView, id);
      if (stationName == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.type_icon;
      ImageView typeIcon = ViewBindings.findChildViewById(rootView, id);
      if (typeIcon == null) {
        break missingId;
      }

      return new CellSubstationBinding((RelativeLayout) rootView, nameLayout, stationLayout,
          stationName, type, typeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
