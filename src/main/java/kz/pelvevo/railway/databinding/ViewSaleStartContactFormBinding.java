/*
 * Binds the view_sale_start_contact_form layout, whose root is a RelativeLayout, to five child
 * views: an email card, an AVTInputView and three TextViews. inflate builds the tree and hands the
 * root to bind, which resolves each child by ID and either returns a fully populated holder or
 * throws, so a caller never sees a binding with a null field.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;
import kz.pelvevo.railway.views.AVTInputView;

public final class ViewSaleStartContactFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView emailField;

  @NonNull
  public final AVTInputView emailInput;

  @NonNull
  public final TextView sendToEmail;

  @NonNull
  public final TextView serviceRules;

  @NonNull
  public final TextView subscribeBtn;

  private ViewSaleStartContactFormBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView emailField, @NonNull AVTInputView emailInput, @NonNull TextView sendToEmail,
      @NonNull TextView serviceRules, @NonNull TextView subscribeBtn) {
    this.rootView = rootView;
    this.emailField = emailField;
    this.emailInput = emailInput;
    this.sendToEmail = sendToEmail;
    this.serviceRules = serviceRules;
    this.subscribeBtn = subscribeBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSaleStartContactFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSaleStartContactFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached so the returned view is the layout itself; it is added to
    // parent only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.view_sale_start_contact_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSaleStartContactFormBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run email_field, email_input, send_to_email, service_rules, subscribe_btn; if
    // send_to_email were missing, the break leaves id at that ID and the last two are never
    // searched.
    missingId: {
      id = R.id.email_field;
      CardView emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.email_input;
      // The lookup result is assigned straight to the AVTInputView type, so a view with this ID of
      // an unrelated class fails here with ClassCastException.
      AVTInputView emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.send_to_email;
      TextView sendToEmail = ViewBindings.findChildViewById(rootView, id);
      if (sendToEmail == null) {
        break missingId;
      }

      id = R.id.service_rules;
      TextView serviceRules = ViewBindings.findChildViewById(rootView, id);
      if (serviceRules == null) {
        break missingId;
      }

      id = R.id.subscribe_btn;
      TextView subscribeBtn = ViewBindings.findChildViewById(rootView, id);
      if (subscribeBtn == null) {
        break missingId;
      }

      // The cast requires the inflated or supplied root to be a RelativeLayout.
      return new ViewSaleStartContactFormBinding((RelativeLayout) rootView, emailField, emailInput,
          sendToEmail, serviceRules, subscribeBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
