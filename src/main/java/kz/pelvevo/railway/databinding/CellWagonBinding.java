/*
 * Binds the cell_wagon layout, a LinearLayout root whose eleven children include a confirm button,
 * text views for seat info, place count and instructions, a card, a frame container, a
 * RecyclerView, a WagonSchemeView and a nested header bound through LayoutWagonHeaderBinding. bind
 * is where the views are found: both inflate methods route through it, it checks the children in
 * one fixed order and stops at the first absent one, and only a complete set yields an instance.
 * The fields are final and set only in the private constructor, so each instance keeps the views
 * found at bind time.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;
import kz.pelvevo.railway.trip.wagons.views.WagonSchemeView;

public final class CellWagonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView instructionLabel;

  @NonNull
  public final CardView mainLayout;

  @NonNull
  public final TextView mapInstruction;

  @NonNull
  public final TextView placeCount;

  @NonNull
  public final FrameLayout schemeContainer;

  @NonNull
  public final TextView seatInfoText;

  /**
   * Holds the binding made from the topLayout view by LayoutWagonHeaderBinding, not the raw view;
   * the wagon AB cell uses LayoutWagonHeaderAbBinding for its header instead.
   */
  @NonNull
  public final LayoutWagonHeaderBinding topLayout;

  @NonNull
  public final RecyclerView wagonMap;

  @NonNull
  public final WagonSchemeView wagonScheme;

  private CellWagonBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull Button confirmButton,
      @NonNull TextView instructionLabel, @NonNull CardView mainLayout,
      @NonNull TextView mapInstruction, @NonNull TextView placeCount,
      @NonNull FrameLayout schemeContainer, @NonNull TextView seatInfoText,
      @NonNull LayoutWagonHeaderBinding topLayout, @NonNull RecyclerView wagonMap,
      @NonNull WagonSchemeView wagonScheme) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.confirmButton = confirmButton;
    this.instructionLabel = instructionLabel;
    this.mainLayout = mainLayout;
    this.mapInstruction = mapInstruction;
    this.placeCount = placeCount;
    this.schemeContainer = schemeContainer;
    this.seatInfoText = seatInfoText;
    this.topLayout = topLayout;
    this.wagonMap = wagonMap;
    this.wagonScheme = wagonScheme;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellWagonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellWagonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root the parent's layout params; it is
    // added to the parent only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.cell_wagon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellWagonBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Ids here are camelCase (R.id.bottomLayout, R.id.topLayout), distinct resources from the
    // bottom_layout and top_layout used by the other wagon cells, and each must match an id in
    // cell_wagon or its lookup returns null. Example: with placeCount missing, five lookups
    // succeed, id stays R.id.placeCount, and the remaining five are skipped.
    missingId: {
      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      // A widget with this id that is not a Button passes the null check but fails the assignment
      // cast with ClassCastException.
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.instructionLabel;
      TextView instructionLabel = ViewBindings.findChildViewById(rootView, id);
      if (instructionLabel == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      CardView mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.mapInstruction;
      TextView mapInstruction = ViewBindings.findChildViewById(rootView, id);
      if (mapInstruction == null) {
        break missingId;
      }

      id = R.id.placeCount;
      TextView placeCount = ViewBindings.findChildViewById(rootView, id);
      if (placeCount == null) {
        break missingId;
      }

      id = R.id.schemeContainer;
      FrameLayout schemeContainer = ViewBindings.findChildViewById(rootView, id);
      if (schemeContainer == null) {
        break missingId;
      }

      id = R.id.seatInfoText;
      TextView seatInfoText = ViewBindings.findChildViewById(rootView, id);
      if (seatInfoText == null) {
        break missingId;
      }

      id = R.id.topLayout;
      View topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }
      // Runs only after topLayout is known to be non-null, and before the wagon map and scheme are
      // looked up.
      LayoutWagonHeaderBinding binding_topLayout = LayoutWagonHeaderBinding.bind(topLayout);

      id = R.id.wagonMap;
      RecyclerView wagonMap = ViewBindings.findChildViewById(rootView, id);
      if (wagonMap == null) {
        break missingId;
      }

      id = R.id.wagonScheme;
      WagonSchemeView wagonScheme = ViewBindings.findChildViewById(rootView, id);
      if (wagonScheme == null) {
        break missingId;
      }

      // The root cast requires cell_wagon's top element to be a LinearLayout, matching getRoot.
      return new CellWagonBinding((LinearLayout) rootView, bottomLayout, confirmButton,
          instructionLabel, mainLayout, mapInstruction, placeCount, schemeContainer, seatInfoText,
          binding_topLayout, wagonMap, wagonScheme);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
