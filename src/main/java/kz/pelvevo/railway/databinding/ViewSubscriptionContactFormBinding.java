/*
 * Binds a RelativeLayout-rooted form that holds a ContactsFormViewNew, a header TextView, a
 * serviceRules TextView and a subscribeBtn TextView. inflate creates the view tree and optionally
 * attaches it, and bind resolves the four children in the order contactForm, header, serviceRules,
 * subscribeBtn. On success the binding exposes each child as a non-null final field; otherwise a
 * NullPointerException names the first missing ID.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;
import kz.pelvevo.railway.trip.booking.views.ContactsFormViewNew;

public final class ViewSubscriptionContactFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ContactsFormViewNew contactForm;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView serviceRules;

  @NonNull
  public final TextView subscribeBtn;

  private ViewSubscriptionContactFormBinding(@NonNull RelativeLayout rootView,
      @NonNull ContactsFormViewNew contactForm, @NonNull TextView header,
      @NonNull TextView serviceRules, @NonNull TextView subscribeBtn) {
    this.rootView = rootView;
    this.contactForm = contactForm;
    this.header = header;
    this.serviceRules = serviceRules;
    this.subscribeBtn = subscribeBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubscriptionContactFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and false, leaving the root
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubscriptionContactFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false lets the inflater build layout params for it.
    // The explicit addView below does the attaching, so a null parent combined with true would
    // fail there.
    View root = inflater.inflate(R.layout.view_subscription_contact_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSubscriptionContactFormBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.contact_form;
      // The result type is inferred from the variable. A view with this ID that is not a
      // ContactsFormViewNew would throw ClassCastException at this assignment rather than be
      // reported as missing.
      ContactsFormViewNew contactForm = ViewBindings.findChildViewById(rootView, id);
      if (contactForm == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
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

      // All four lookups succeeded; the cast needs the layout root to be a RelativeLayout.
      return new ViewSubscriptionContactFormBinding((RelativeLayout) rootView, contactForm, header,
          serviceRules, subscribeBtn);
    }
    // id keeps the last value assigned before the break, which is the first lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
