/*
 * Binds the view_services layout: a RelativeLayout root with a CheckBox, its title, a details link
 * text and a price text. The inflate overloads produce the view tree and pass its root to bind,
 * which resolves the four children by ID in a fixed order; a binding exists only when all four are
 * found, otherwise bind throws with the missing child's resource name.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class ViewServicesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView checkboxTitle;

  @NonNull
  public final TextView detailsLink;

  @NonNull
  public final TextView price;

  private ViewServicesBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkbox,
      @NonNull TextView checkboxTitle, @NonNull TextView detailsLink, @NonNull TextView price) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.checkboxTitle = checkboxTitle;
    this.detailsLink = detailsLink;
    this.price = price;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view as the layout root; attaching to parent happens
    // only when requested and needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewServicesBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run checkbox, checkbox_title, details_link, price; a layout lacking details_link
    // fails on the third lookup and price is never searched.
    missingId: {
      id = R.id.checkbox;
      // The checkbox view must be a CheckBox or subclass for this assignment to succeed.
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.checkbox_title;
      TextView checkboxTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTitle == null) {
        break missingId;
      }

      id = R.id.details_link;
      TextView detailsLink = ViewBindings.findChildViewById(rootView, id);
      if (detailsLink == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast.
      return new ViewServicesBinding((RelativeLayout) rootView, checkbox, checkboxTitle,
          detailsLink, price);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
