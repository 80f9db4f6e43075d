/*
 * Binds the view_passenger_new layout to typed fields. inflate builds the view tree and hands its
 * root to bind. bind looks up fourteen required children by id, wraps the discountSwitch child in
 * its own nested binding, and passes everything to the private constructor. Every field is final
 * and set once, so an instance stays tied to one inflated tree. bind can also be called on a tree
 * inflated elsewhere, as long as its root is a LinearLayout and every id is present; otherwise it
 * throws before any instance exists.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;
import kz.pelvevo.railway.trip.booking.views.SelectableItemsView;
import kz.pelvevo.railway.views.AVTGenderViewNew;
import kz.pelvevo.railway.views.AVTInputViewNew;
import kz.pelvevo.railway.views.SegmentedControlWidget;

public final class ViewPassengerNewBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. It is typed LinearLayout because bind casts the
   * supplied root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AVTInputViewNew birthdayField;

  @NonNull
  public final SelectableItemsView citizenshipView;

  /**
   * Holds the nested binding of the included switcher layout rather than the bare View, so that
   * layout's inner views are reached through this object's own fields.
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
  public final TextView header;

  @NonNull
  public final CheckBox iinCheckbox;

  @NonNull
  public final AVTInputViewNew iinField;

  @NonNull
  public final AVTInputViewNew lastnameField;

  @NonNull
  public final CheckBox patronymicCheckbox;

  @NonNull
  public final AVTInputViewNew patronymicField;

  @NonNull
  public final SegmentedControlWidget tariffSegmentControl;

  /**
   * Private so that instances come only from bind, which has already rejected every null argument
   * before calling here.
   */
  private ViewPassengerNewBinding(@NonNull LinearLayout rootView,
      @NonNull AVTInputViewNew birthdayField, @NonNull SelectableItemsView citizenshipView,
      @NonNull LayoutDiscountCardSwitcherNewBinding discountSwitch,
      @NonNull AVTInputViewNew documentNumberField, @NonNull SelectableItemsView documentsView,
      @NonNull AVTInputViewNew firstnameField, @NonNull AVTGenderViewNew genderViewNew,
      @NonNull TextView header, @NonNull CheckBox iinCheckbox,
      @NonNull AVTInputViewNew iinField, @NonNull AVTInputViewNew lastnameField,
      @NonNull CheckBox patronymicCheckbox, @NonNull AVTInputViewNew patronymicField,
      @NonNull SegmentedControlWidget tariffSegmentControl) {
    this.rootView = rootView;
    this.birthdayField = birthdayField;
    this.citizenshipView = citizenshipView;
    this.discountSwitch = discountSwitch;
    this.documentNumberField = documentNumberField;
    this.documentsView = documentsView;
    this.firstnameField = firstnameField;
    this.genderViewNew = genderViewNew;
    this.header = header;
    this.iinCheckbox = iinCheckbox;
    this.iinField = iinField;
    this.lastnameField = lastnameField;
    this.patronymicCheckbox = patronymicCheckbox;
    this.patronymicField = patronymicField;
    this.tariffSegmentControl = tariffSegmentControl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static ViewPassengerNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPassengerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // always false here. When attaching, inflate would return the parent instead of the layout's
    // root, and bind must receive the root, so attaching is done separately below.
    View root = inflater.inflate(R.layout.view_passenger_new, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPassengerNewBinding bind(@NonNull View rootView) {
    // The block is left with the id of the first missing view.
    int id;
    // For example, with both header and iinField absent, the message names header, because its
    // check runs first.
    missingId: {
      id = R.id.birthdayField;
      // findChildViewById searches the views below rootView and returns null when no view has the
      // id. The result is assigned to the declared type, so a view of another class under this id
      // would fail with a ClassCastException.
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
      // The nested bind runs right after the null check, before the remaining ids are looked up,
      // so any failure inside it surfaces before those later views are checked.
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

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iinCheckbox;
      CheckBox iinCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (iinCheckbox == null) {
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

      id = R.id.patronymicCheckbox;
      CheckBox patronymicCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (patronymicCheckbox == null) {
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

      // Reached only when all fourteen lookups succeeded. The cast requires the root itself to be
      // a LinearLayout.
      return new ViewPassengerNewBinding((LinearLayout) rootView, birthdayField, citizenshipView,
          binding_discountSwitch, documentNumberField, documentsView, firstnameField,
          genderViewNew, header, iinCheckbox, iinField, lastnameField, patronymicCheckbox,
          patronymicField, tariffSegmentControl);
    }
    // getResourceName turns the numeric id into its package:id/name form, so the message shows
    // which entry is missing. Throwing here means no partially filled binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
