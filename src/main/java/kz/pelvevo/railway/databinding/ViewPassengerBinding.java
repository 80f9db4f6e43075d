/*
 * Gives typed access to the passenger form: name, birthday, identity number, document,
 * citizenship, gender, tariff and discount card widgets, plus a nested binding for the discount
 * switch section. Callers either inflate the layout or hand over an existing tree, and either way
 * bind resolves the seventeen child references in alphabetical order. It builds the binding only
 * when all of them exist. Otherwise it stops at the first missing one and throws with that id's
 * resource name, so a returned binding never holds a null field.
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
import kz.pelvevo.railway.views.AVTGenderView;
import kz.pelvevo.railway.views.AVTInputView;
import kz.pelvevo.railway.views.AVTSpinnerView;
import kz.pelvevo.railway.views.SegmentedControlWidget;

public final class ViewPassengerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AVTInputView birthdayField;

  @NonNull
  public final AVTSpinnerView citizenshipSpinner;

  @NonNull
  public final SelectableItemsView citizenshipView;

  @NonNull
  public final AVTInputView discountCardField;

  /**
   * Unlike the other fields, this is a binding rather than a view. It is built from the view found
   * under the discountSwitch id, and its widgets are reached through it.
   */
  @NonNull
  public final LayoutDiscountCardSwitcherBinding discountSwitch;

  @NonNull
  public final AVTInputView documentNumberField;

  @NonNull
  public final AVTSpinnerView documentSpinner;

  @NonNull
  public final SelectableItemsView documentsView;

  @NonNull
  public final AVTInputView firstnameField;

  @NonNull
  public final AVTGenderView genderView;

  @NonNull
  public final TextView header;

  /**
   * Both checkboxes are plain CheckBox widgets found by id like the rest. This binding attaches no
   * listeners, so any link to the matching input field is set up by the code that uses the
   * binding.
   */
  @NonNull
  public final CheckBox iinCheckbox;

  @NonNull
  public final AVTInputView iinField;

  @NonNull
  public final AVTInputView lastnameField;

  @NonNull
  public final CheckBox patronymicCheckbox;

  @NonNull
  public final AVTInputView patronymicField;

  @NonNull
  public final SegmentedControlWidget tariffSegmentControl;

  private ViewPassengerBinding(@NonNull LinearLayout rootView, @NonNull AVTInputView birthdayField,
      @NonNull AVTSpinnerView citizenshipSpinner, @NonNull SelectableItemsView citizenshipView,
      @NonNull AVTInputView discountCardField,
      @NonNull LayoutDiscountCardSwitcherBinding discountSwitch,
      @NonNull AVTInputView documentNumberField, @NonNull AVTSpinnerView documentSpinner,
      @NonNull SelectableItemsView documentsView, @NonNull AVTInputView firstnameField,
      @NonNull AVTGenderView genderView, @NonNull TextView header, @NonNull CheckBox iinCheckbox,
      @NonNull AVTInputView iinField, @NonNull AVTInputView lastnameField,
      @NonNull CheckBox patronymicCheckbox, @NonNull AVTInputView patronymicField,
      @NonNull SegmentedControlWidget tariffSegmentControl) {
    this.rootView = rootView;
    this.birthdayField = birthdayField;
    this.citizenshipSpinner = citizenshipSpinner;
    this.citizenshipView = citizenshipView;
    this.discountCardField = discountCardField;
    this.discountSwitch = discountSwitch;
    this.documentNumberField = documentNumberField;
    this.documentSpinner = documentSpinner;
    this.documentsView = documentsView;
    this.firstnameField = firstnameField;
    this.genderView = genderView;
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

  @NonNull
  public static ViewPassengerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from the parent at inflation time. Attaching is a separate step so
    // that bind always receives the inflated root itself rather than the parent, which inflate
    // would return if asked to attach.
    View root = inflater.inflate(R.layout.view_passenger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPassengerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each lookup stores its id before breaking out, so the code after this block always has
    // exactly one id to report. Reaching the end of the block without a break means every child
    // was found and the method has already returned.
    missingId: {
      AVTInputView birthdayField = ViewBindings.findChildViewById(rootView, R.id.birthdayField);
      if (birthdayField == null) {
        id = R.id.birthdayField;
        break missingId;
      }

      AVTSpinnerView citizenshipSpinner = ViewBindings.findChildViewById(rootView, R.id.citizenshipSpinner);
      if (citizenshipSpinner == null) {
        id = R.id.citizenshipSpinner;
        break missingId;
      }

      SelectableItemsView citizenshipView = ViewBindings.findChildViewById(rootView, R.id.citizenshipView);
      if (citizenshipView == null) {
        id = R.id.citizenshipView;
        break missingId;
      }

      AVTInputView discountCardField = ViewBindings.findChildViewById(rootView, R.id.discountCardField);
      if (discountCardField == null) {
        id = R.id.discountCardField;
        break missingId;
      }

      // Fetched as a plain View because only its presence is checked here. Typed access comes from
      // wrapping it in its own binding on the next line.
      View discountSwitch = ViewBindings.findChildViewById(rootView, R.id.discountSwitch);
      if (discountSwitch == null) {
        id = R.id.discountSwitch;
        break missingId;
      }
      // Built before the remaining lookups. With an intact discount section but no
      // documentNumberField, the nested binding is created and then dropped when the later check
      // fails.
      LayoutDiscountCardSwitcherBinding binding_discountSwitch = LayoutDiscountCardSwitcherBinding.bind(discountSwitch);

      AVTInputView documentNumberField = ViewBindings.findChildViewById(rootView, R.id.documentNumberField);
      if (documentNumberField == null) {
        id = R.id.documentNumberField;
        break missingId;
      }

      AVTSpinnerView documentSpinner = ViewBindings.findChildViewById(rootView, R.id.documentSpinner);
      if (documentSpinner == null) {
        id = R.id.documentSpinner;
        break missingId;
      }

      SelectableItemsView documentsView = ViewBindings.findChildViewById(rootView, R.id.documentsView);
      if (documentsView == null) {
        id = R.id.documentsView;
        break missingId;
      }

      AVTInputView firstnameField = ViewBindings.findChildViewById(rootView, R.id.firstnameField);
      if (firstnameField == null) {
        id = R.id.firstnameField;
        break missingId;
      }

      AVTGenderView genderView = ViewBindings.findChildViewById(rootView, R.id.genderView);
      if (genderView == null) {
        id = R.id.genderView;
        break missingId;
      }

      TextView header = ViewBindings.findChildViewById(rootView, R.id.header);
      if (header == null) {
        id = R.id.header;
        break missingId;
      }

      CheckBox iinCheckbox = ViewBindings.findChildViewById(rootView, R.id.iinCheckbox);
      if (iinCheckbox == null) {
        id = R.id.iinCheckbox;
        break missingId;
      }

      AVTInputView iinField = ViewBindings.findChildViewById(rootView, R.id.iinField);
      if (iinField == null) {
        id = R.id.iinField;
        break missingId;
      }

      AVTInputView lastnameField = ViewBindings.findChildViewById(rootView, R.id.lastnameField);
      if (lastnameField == null) {
        id = R.id.lastnameField;
        break missingId;
      }

      CheckBox patronymicCheckbox = ViewBindings.findChildViewById(rootView, R.id.patronymicCheckbox);
      if (patronymicCheckbox == null) {
        id = R.id.patronymicCheckbox;
        break missingId;
      }

      AVTInputView patronymicField = ViewBindings.findChildViewById(rootView, R.id.patronymicField);
      if (patronymicField == null) {
        id = R.id.patronymicField;
        break missingId;
      }

      SegmentedControlWidget tariffSegmentControl = ViewBindings.findChildViewById(rootView, R.id.tariffSegmentControl);
      if (tariffSegmentControl == null) {
        id = R.id.tariffSegmentControl;
        break missingId;
      }

      // The argument order must match the private constructor exactly. Several AVTInputView and
      // CheckBox arguments sit next to each other, so swapping two of them would still compile but
      // would wire the wrong widgets to the fields.
      return new ViewPassengerBinding((LinearLayout) rootView, birthdayField, citizenshipSpinner,
          citizenshipView, discountCardField, binding_discountSwitch, documentNumberField,
          documentSpinner, documentsView, firstnameField, genderView, header, iinCheckbox, iinField,
          lastnameField, patronymicCheckbox, patronymicField, tariffSegmentControl);
    }
    // Turns the numeric id into its resource name for the message. A missing lastnameField is then
    // reported by its package-qualified id name rather than by a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
