/*
 * Binds the cell_wagon_refactored layout: a LinearLayout root with a card, a constraint layout,
 * two instruction text views, a header bound through LayoutWagonHeaderAbBinding and a frame
 * container under wagon_scheme_container. Unlike the other two wagon cells it holds no
 * RecyclerView and no WagonSchemeView. bind finds the six children in order and builds the object
 * only when all are present, and both inflate methods feed their new root into it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class CellWagonRefactoredBinding implements ViewBinding {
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
  public final LayoutWagonHeaderAbBinding topLayout;

  /**
   * Typed only as FrameLayout; bind checks that it exists, not what it contains.
   */
  @NonNull
  public final FrameLayout wagonSchemeContainer;

  private CellWagonRefactoredBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull TextView instructionLabel,
      @NonNull CardView mainLayout, @NonNull TextView mapInstruction,
      @NonNull LayoutWagonHeaderAbBinding topLayout, @NonNull FrameLayout wagonSchemeContainer) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.instructionLabel = instructionLabel;
    this.mainLayout = mainLayout;
    this.mapInstruction = mapInstruction;
    this.topLayout = topLayout;
    this.wagonSchemeContainer = wagonSchemeContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellWagonRefactoredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellWagonRefactoredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params during inflation; the root is added only when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_wagon_refactored, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellWagonRefactoredBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Order is bottom_layout, instruction_label, main_layout, map_instruction, top_layout,
    // wagon_scheme_container: with main_layout missing, the first two are found, id holds
    // R.id.main_layout, and the last three are never searched.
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

      id = R.id.top_layout;
      View topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }
      // Built only after the header view is known to exist; the field stores this nested binding
      // rather than the view.
      LayoutWagonHeaderAbBinding binding_topLayout = LayoutWagonHeaderAbBinding.bind(topLayout);

      id = R.id.wagon_scheme_container;
      FrameLayout wagonSchemeContainer = ViewBindings.findChildViewById(rootView, id);
      if (wagonSchemeContainer == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout, as getRoot declares.
      return new CellWagonRefactoredBinding((LinearLayout) rootView, bottomLayout, instructionLabel,
          mainLayout, mapInstruction, binding_topLayout, wagonSchemeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
