/*
 * Binds the view_passenger_refactored layout. inflate builds the tree from that layout and passes
 * its root to bind. bind fetches eleven required children by id, wraps discountSwitch in a
 * LayoutDiscountCardSwitcherNewBinding, and hands the results to the private constructor. The
 * field set matches ViewPassengerNewBinding without header, iinCheckbox and patronymicCheckbox, so
 * code written against that class cannot reach those three here. A missing id, or a root that is
 * not a LinearLayout, makes bind throw instead of returning.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;
import kz.pelvevo.railway.trip.booking.views.SelectableItemsView;
import kz.pelvevo.railway.views.AVTGenderViewNew;
import kz.pelvevo.railway.views.AVTInputViewNew;
import kz.pelvevo.railway.views.SegmentedControlWidget;

public final class ViewPassengerRefactoredBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is declared as LinearLayout because bind casts the root to
   * that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AVTInputViewNew birthdayField;

  @NonNull
  public final SelectableItemsView citizenshipView;

  /**
   * The included switcher layout is stored as its own binding, giving typed access to its children
   * instead of a plain View.
   */
  @NonNull
  public final LayoutDiscountCardSwitcherNewBinding discountSwitch;

  @NonNull
  public final AVTInputViewNew documentNumberField;

  @NonNull
  public final SelectableItemsView documentsView;

  @NonNull
  public final AVTInputViewNew firstnameField;

  @NonNull
  public final AVTGenderViewNew genderViewNew;

  @NonNull
  public final AVTInputViewNew iinField;

  @NonNull
  public final AVTInputViewNew lastnameField;

  @NonNull
  public final AVTInputViewNew patronymicField;

  @NonNull
  public final SegmentedControlWidget tariffSegmentControl;

  /**
   * Private: callers go through bind or inflate, which guarantee every argument is non-null.
   */
  private ViewPassengerRefactoredBinding(@NonNull LinearLayout rootView,
      @NonNull AVTInputViewNew birthdayField, @NonNull SelectableItemsView citizenshipView,
      @NonNull LayoutDiscountCardSwitcherNewBinding discountSwitch,
      @NonNull AVTInputViewNew documentNumberField, @NonNull SelectableItemsView documentsView,
      @NonNull AVTInputViewNew firstnameField, @NonNull AVTGenderViewNew genderViewNew,
      @NonNull AVTInputViewNew iinField, @NonNull AVTInputViewNew lastnameField,
      @NonNull AVTInputViewNew patronymicField,
      @NonNull SegmentedControlWidget tariffSegmentControl) {
    this.rootView = rootView;
    this.birthdayField = birthdayField;
    this.citizenshipView = citizenshipView;
    this.discountSwitch = discountSwitch;
    this.documentNumberField = documentNumberField;
    this.documentsView = documentsView;
    this.firstnameField = firstnameField;
    this.genderViewNew = genderViewNew;
    this.iinField = iinField;
    this.lastnameField = lastnameField;
    this.patronymicField = patronymicField;
    this.tariffSegmentControl = tariffSegmentControl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPassengerRefactoredBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is created without container layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPassengerRefactoredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in this call, so the returned view is the layout's root, which is
    // what bind expects. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.view_passenger_refactored, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPassengerRefactoredBinding bind(@NonNull View rootView) {
    // The block is left with the id of the first missing view.
    int id;
    // For example, if iinField and tariffSegmentControl are both absent, the message names
    // iinField, because its lookup comes first.
    missingId: {
      id = R.id.birthdayField;
      // The lookup searches rootView's descendants and yields null on no match. A view of a
      // different class under this id would fail the typed assignment with a ClassCastException.
      AVTInputViewNew birthdayField = ViewBindings.findChildViewById(rootView, id);
      if (birthdayField == null) {
        break missingId;
      }

      id = R.id.citizenshipView;
      SelectableItemsView citizenshipView = ViewBindings.findChildViewById(rootView, id);
      if (citizenshipView == null) {
        break missingId;
      }

      id = R.id.discountSwitch;
      View discountSwitch = ViewBindings.findChildViewById(rootView, id);
      if (discountSwitch == null) {
        break missingId;
      }
      // The switcher's nested bind runs before the later lookups, so an exception from it stops
      // binding before documentNumberField and the rest are checked.
      LayoutDiscountCardSwitcherNewBinding binding_discountSwitch = LayoutDiscountCardSwitcherNewBinding.bind(discountSwitch);

      id = R.id.documentNumberField;
      AVTInputViewNew documentNumberField = ViewBindings.findChildViewById(rootView, id);
      if (documentNumberField == null) {
        break missingId;
      }

      id = R.id.documentsView;
      SelectableItemsView documentsView = ViewBindings.findChildViewById(rootView, id);
      if (documentsView == null) {
        break missingId;
      }

      id = R.id.firstnameField;
      AVTInputViewNew firstnameField = ViewBindings.findChildViewById(rootView, id);
      if (firstnameField == null) {
        break missingId;
      }

      id = R.id.genderViewNew;
      AVTGenderViewNew genderViewNew = ViewBindings.findChildViewById(rootView, id);
      if (genderViewNew == null) {
        break missingId;
      }

      id = R.id.iinField;
      AVTInputViewNew iinField = ViewBindings.findChildViewById(rootView, id);
      if (iinField == null) {
        break missingId;
      }

      id = R.id.lastnameField;
      AVTInputViewNew lastnameField = ViewBindings.findChildViewById(rootView, id);
      if (lastnameField == null) {
        break missingId;
      }

      id = R.id.patronymicField;
      AVTInputViewNew patronymicField = ViewBindings.findChildViewById(rootView, id);
      if (patronymicField == null) {
        break missingId;
      }

      id = R.id.tariffSegmentControl;
      SegmentedControlWidget tariffSegmentControl = ViewBindings.findChildViewById(rootView, id);
      if (tariffSegmentControl == null) {
        break missingId;
      }

      // Only reached after every one of the eleven checks passed. A root that is not a
      // LinearLayout throws a ClassCastException at this cast.
      return new ViewPassengerRefactoredBinding((LinearLayout) rootView, birthdayField,
          citizenshipView, binding_discountSwitch, documentNumberField, documentsView,
          firstnameField, genderViewNew, iinField, lastnameField, patronymicField,
          tariffSegmentControl);
    }
    // The numeric id is resolved to its package:id/name form for the message, and the exception
    // ensures no half-built binding leaves this method.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
