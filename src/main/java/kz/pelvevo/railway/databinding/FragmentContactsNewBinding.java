/*
 * Binds the contacts booking screen layout to typed fields, so callers reach its views without
 * repeated id lookups. The two inflate methods build the view tree from
 * R.layout.fragment_contacts_new and pass it to bind. bind resolves sixteen children by id, wraps
 * the two included sub-layouts in their own bindings, and fails on the first child it cannot find.
 * Every field is final, so an instance reflects the tree it was bound to and never looks it up
 * again.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;
import kz.pelvevo.railway.trip.booking.views.BillViewNew;
import kz.pelvevo.railway.trip.booking.views.ContactsFormViewNew;

public final class FragmentContactsNewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding of an included sub-layout, not a View; that sub-layout's children are
   * reached through the nested binding's own fields.
   */
  @NonNull
  public final LayoutNoBedLinenBinding bedLinenLayout;

  @NonNull
  public final Button bottomButton;

  @NonNull
  public final LinearLayout bottomButtonLayout;

  @NonNull
  public final TextView bottomHint;

  @NonNull
  public final ContactsFormViewNew contactsView;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView infoLayoutSecondSubtitle;

  @NonNull
  public final TextView infoLayoutSubtitle;

  @NonNull
  public final TextView infoLayoutTitle;

  @NonNull
  public final CheckBox publicOfferCheckbox;

  @NonNull
  public final TextView publicOfferLink;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final LinearLayout servicesLayout;

  @NonNull
  public final BillViewNew billView;

  @NonNull
  public final Button bookButton;

  /**
   * Like bedLinenLayout, this is a nested binding, built by LayoutShowUserGenderBinding.bind on
   * the view found under R.id.genderLayout.
   */
  @NonNull
  public final LayoutShowUserGenderBinding genderLayout;

  /**
   * Private, so an instance can only come from bind, which passes each argument only after finding
   * it in the tree.
   */
  private FragmentContactsNewBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutNoBedLinenBinding bedLinenLayout, @NonNull Button bottomButton,
      @NonNull LinearLayout bottomButtonLayout, @NonNull TextView bottomHint,
      @NonNull ContactsFormViewNew contactsView, @NonNull LinearLayout infoLayout,
      @NonNull TextView infoLayoutSecondSubtitle, @NonNull TextView infoLayoutSubtitle,
      @NonNull TextView infoLayoutTitle, @NonNull CheckBox publicOfferCheckbox,
      @NonNull TextView publicOfferLink, @NonNull NestedScrollView scrollContainer,
      @NonNull LinearLayout servicesLayout, @NonNull BillViewNew billView,
      @NonNull Button bookButton, @NonNull LayoutShowUserGenderBinding genderLayout) {
    this.rootView = rootView;
    this.bedLinenLayout = bedLinenLayout;
    this.bottomButton = bottomButton;
    this.bottomButtonLayout = bottomButtonLayout;
    this.bottomHint = bottomHint;
    this.contactsView = contactsView;
    this.infoLayout = infoLayout;
    this.infoLayoutSecondSubtitle = infoLayoutSecondSubtitle;
    this.infoLayoutSubtitle = infoLayoutSubtitle;
    this.infoLayoutTitle = infoLayoutTitle;
    this.publicOfferCheckbox = publicOfferCheckbox;
    this.publicOfferLink = publicOfferLink;
    this.scrollContainer = scrollContainer;
    this.servicesLayout = servicesLayout;
    this.billView = billView;
    this.bookButton = bookButton;
    this.genderLayout = genderLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentContactsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot as false even when a parent is given. The parent then only supplies
    // layout parameters, and inflate returns the layout's own top view rather than the parent,
    // which is the view bind must receive.
    View root = inflater.inflate(R.layout.fragment_contacts_new, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and returns a binding only when all of them are
   * present; it never returns null.
   */
  @NonNull
  public static FragmentContactsNewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.bedLinen_layout;
      View bedLinenLayout = ViewBindings.findChildViewById(rootView, id);
      if (bedLinenLayout == null) {
        break missingId;
      }
      // The included layout is bound as soon as it is found, so a child missing inside it is
      // reported by LayoutNoBedLinenBinding.bind before any later lookup here runs.
      LayoutNoBedLinenBinding binding_bedLinenLayout = LayoutNoBedLinenBinding.bind(bedLinenLayout);

      id = R.id.bottom_button;
      Button bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.bottom_button_layout;
      LinearLayout bottomButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonLayout == null) {
        break missingId;
      }

      // Example: if bedLinen_layout, bottom_button and bottom_button_layout are found but
      // bottom_hint is not, the break leaves id equal to R.id.bottom_hint. The message then names
      // bottom_hint, even if later ids are also absent.
      id = R.id.bottom_hint;
      TextView bottomHint = ViewBindings.findChildViewById(rootView, id);
      if (bottomHint == null) {
        break missingId;
      }

      id = R.id.contacts_view;
      ContactsFormViewNew contactsView = ViewBindings.findChildViewById(rootView, id);
      if (contactsView == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.info_layout_second_subtitle;
      TextView infoLayoutSecondSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (infoLayoutSecondSubtitle == null) {
        break missingId;
      }

      id = R.id.info_layout_subtitle;
      TextView infoLayoutSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (infoLayoutSubtitle == null) {
        break missingId;
      }

      id = R.id.info_layout_title;
      TextView infoLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoLayoutTitle == null) {
        break missingId;
      }

      id = R.id.public_offer_checkbox;
      CheckBox publicOfferCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (publicOfferCheckbox == null) {
        break missingId;
      }

      id = R.id.public_offer_link;
      TextView publicOfferLink = ViewBindings.findChildViewById(rootView, id);
      if (publicOfferLink == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.services_layout;
      LinearLayout servicesLayout = ViewBindings.findChildViewById(rootView, id);
      if (servicesLayout == null) {
        break missingId;
      }

      id = R.id.billView;
      BillViewNew billView = ViewBindings.findChildViewById(rootView, id);
      if (billView == null) {
        break missingId;
      }

      id = R.id.bookButton;
      Button bookButton = ViewBindings.findChildViewById(rootView, id);
      if (bookButton == null) {
        break missingId;
      }

      id = R.id.genderLayout;
      View genderLayout = ViewBindings.findChildViewById(rootView, id);
      if (genderLayout == null) {
        break missingId;
      }
      // Binding the gender sub-layout here means a gap inside it is reported by its own bind, with
      // that layout's id.
      LayoutShowUserGenderBinding binding_genderLayout = LayoutShowUserGenderBinding.bind(genderLayout);

      // Reached only after all sixteen lookups succeed; the cast requires the layout's top view to
      // be a LinearLayout, or it throws ClassCastException.
      return new FragmentContactsNewBinding((LinearLayout) rootView, binding_bedLinenLayout,
          bottomButton, bottomButtonLayout, bottomHint, contactsView, infoLayout,
          infoLayoutSecondSubtitle, infoLayoutSubtitle, infoLayoutTitle, publicOfferCheckbox,
          publicOfferLink, scrollContainer, servicesLayout, billView, bookButton,
          binding_genderLayout);
    }
    // getResourceName gives the full name in the form package:id/entry, and throws
    // Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
