/*
 * Binds the cell_wagon_ab layout: a LinearLayout root holding a card, a constraint layout, two
 * text views, a frame container, a RecyclerView, a WagonSchemeView and a header included as a
 * nested layout. bind looks up all eight children in a fixed order, turns the header view into a
 * LayoutWagonHeaderAbBinding, and only then builds the object, so each public field is set once in
 * the private constructor. Both inflate methods end in bind, so the same checks apply to freshly
 * inflated and existing views.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class CellWagonAbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView instructionLabel;

  @NonNull
  public final CardView mainLayout;

  @NonNull
  public final TextView mapInstruction;

  @NonNull
  public final FrameLayout schemeContainer;

  /**
   * Holds the binding built from the top_layout view by LayoutWagonHeaderAbBinding.bind, not the
   * header view itself.
   */
  @NonNull
  public final LayoutWagonHeaderAbBinding topLayout;

  @NonNull
  public final RecyclerView wagonMap;

  @NonNull
  public final WagonSchemeView wagonScheme;

  private CellWagonAbBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull TextView instructionLabel,
      @NonNull CardView mainLayout, @NonNull TextView mapInstruction,
      @NonNull FrameLayout schemeContainer, @NonNull LayoutWagonHeaderAbBinding topLayout,
      @NonNull RecyclerView wagonMap, @NonNull WagonSchemeView wagonScheme) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.instructionLabel = instructionLabel;
    this.mainLayout = mainLayout;
    this.mapInstruction = mapInstruction;
    this.schemeContainer = schemeContainer;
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
  public static CellWagonAbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellWagonAbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation; the root is added only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_wagon_ab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellWagonAbBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in the order bottom_layout, instruction_label, main_layout, map_instruction,
    // scheme_container, top_layout, wagon_map, wagon_scheme; if scheme_container is the first one
    // missing, id is left at R.id.scheme_container and the last three are never searched.
    missingId: {
      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.instruction_label;
      TextView instructionLabel = ViewBindings.findChildViewById(rootView, id);
      if (instructionLabel == null) {
        break missingId;
      }

      id = R.id.main_layout;
      CardView mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.map_instruction;
      TextView mapInstruction = ViewBindings.findChildViewById(rootView, id);
      if (mapInstruction == null) {
        break missingId;
      }

      id = R.id.scheme_container;
      FrameLayout schemeContainer = ViewBindings.findChildViewById(rootView, id);
      if (schemeContainer == null) {
        break missingId;
      }

      id = R.id.top_layout;
      // The header is fetched as a plain View because only its presence is checked here; typed
      // access comes from the nested bind on the next line, which runs only after this null check.
      View topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }
      LayoutWagonHeaderAbBinding binding_topLayout = LayoutWagonHeaderAbBinding.bind(topLayout);

      id = R.id.wagon_map;
      RecyclerView wagonMap = ViewBindings.findChildViewById(rootView, id);
      if (wagonMap == null) {
        break missingId;
      }

      id = R.id.wagon_scheme;
      // Each typed assignment casts the found view to the field's type, so a view with this id
      // that is not a WagonSchemeView fails with ClassCastException instead of the missing-view
      // message.
      WagonSchemeView wagonScheme = ViewBindings.findChildViewById(rootView, id);
      if (wagonScheme == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout, the type getRoot
      // returns.
      return new CellWagonAbBinding((LinearLayout) rootView, bottomLayout, instructionLabel,
          mainLayout, mapInstruction, schemeContainer, binding_topLayout, wagonMap, wagonScheme);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
