/*
 * Binds the wagon header layout, whose RelativeLayout root holds the TextViews elReg,
 * femaleWagonLabel, seatsPlaces, upperAndBottomSeats and wagonNumber, plus a LinearLayout warnings
 * container. inflate creates the view detached and hands it to bind, which looks up the six
 * children by id. bind also exposes the root itself a second time as topLayout. The binding is
 * built only when all six lookups succeed.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class LayoutWagonHeaderAbBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView elReg;

  @NonNull
  public final TextView femaleWagonLabel;

  @NonNull
  public final TextView seatsPlaces;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView upperAndBottomSeats;

  @NonNull
  public final TextView wagonNumber;

  @NonNull
  public final LinearLayout warningsContainer;

  private LayoutWagonHeaderAbBinding(@NonNull RelativeLayout rootView, @NonNull TextView elReg,
      @NonNull TextView femaleWagonLabel, @NonNull TextView seatsPlaces,
      @NonNull RelativeLayout topLayout, @NonNull TextView upperAndBottomSeats,
      @NonNull TextView wagonNumber, @NonNull LinearLayout warningsContainer) {
    this.rootView = rootView;
    this.elReg = elReg;
    this.femaleWagonLabel = femaleWagonLabel;
    this.seatsPlaces = seatsPlaces;
    this.topLayout = topLayout;
    this.upperAndBottomSeats = upperAndBottomSeats;
    this.wagonNumber = wagonNumber;
    this.warningsContainer = warningsContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWagonHeaderAbBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWagonHeaderAbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the layout root itself, which bind casts to RelativeLayout for both
    // rootView and topLayout.
    View root = inflater.inflate(R.layout.layout_wagon_header_ab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWagonHeaderAbBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported
    int id;
    // Lookups run in field order, with id set before each, so a break reports the first view not
    // found. For example, if only warnings_container is absent, the message names
    // R.id.warnings_container.
    missingId: {
      id = R.id.el_reg;
      TextView elReg = ViewBindings.findChildViewById(rootView, id);
      if (elReg == null) {
        break missingId;
      }

      id = R.id.female_wagon_label;
      TextView femaleWagonLabel = ViewBindings.findChildViewById(rootView, id);
      if (femaleWagonLabel == null) {
        break missingId;
      }

      id = R.id.seats_places;
      TextView seatsPlaces = ViewBindings.findChildViewById(rootView, id);
      if (seatsPlaces == null) {
        break missingId;
      }

      // topLayout is the root view itself rather than a child lookup, so it needs no null check
      // and leaves id unchanged; topLayout and rootView refer to the same RelativeLayout.
      RelativeLayout topLayout = (RelativeLayout) rootView;

      id = R.id.upper_and_bottom_seats;
      TextView upperAndBottomSeats = ViewBindings.findChildViewById(rootView, id);
      if (upperAndBottomSeats == null) {
        break missingId;
      }

      id = R.id.wagon_number;
      TextView wagonNumber = ViewBindings.findChildViewById(rootView, id);
      if (wagonNumber == null) {
        break missingId;
      }

      id = R.id.warnings_container;
      // The result is typed as LinearLayout by this assignment, so a different view class under
      // this id would throw a ClassCastException instead of the missing-view error.
      LinearLayout warningsContainer = ViewBindings.findChildViewById(rootView, id);
      if (warningsContainer == null) {
        break missingId;
      }

      return new LayoutWagonHeaderAbBinding((RelativeLayout) rootView, elReg, femaleWagonLabel,
          seatsPlaces, topLayout, upperAndBottomSeats, wagonNumber, warningsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the id that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
