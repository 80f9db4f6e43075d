/*
 * Binds the fragment_contacts_bottom_sheet layout, rooted at a RelativeLayout, to seven typed
 * child views, including an EditText, a RecyclerView, a ConstraintLayout and a plain View. The
 * inflate overloads inflate the layout without letting the inflater attach it, add it to the
 * parent on request, and pass the root to bind. bind looks up the children in a fixed order and
 * constructs the binding only when all seven are found. The first missing child ends the lookups
 * with a NullPointerException naming its resource id.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class FragmentContactsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RecyclerView contactsList;

  @NonNull
  public final ImageView draggerImage;

  @NonNull
  public final View headerBottomLine;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final TextView placeholder;

  @NonNull
  public final EditText searchField;

  /**
   * Private; only bind constructs instances, after all seven lookups have returned non-null views.
   */
  private FragmentContactsBottomSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeButton, @NonNull RecyclerView contactsList,
      @NonNull ImageView draggerImage, @NonNull View headerBottomLine,
      @NonNull ConstraintLayout headerContainer, @NonNull TextView placeholder,
      @NonNull EditText searchField) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.contactsList = contactsList;
    this.draggerImage = draggerImage;
    this.headerBottomLine = headerBottomLine;
    this.headerContainer = headerContainer;
    this.placeholder = placeholder;
    this.searchField = searchField;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root has no container layout parameters and remains detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own RelativeLayout, which bind
    // needs; if it were true, inflate would return parent instead.
    View root = inflater.inflate(R.layout.fragment_contacts_bottom_sheet, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, in which case parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactsBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The order of these lookups, from close_button to search_field, decides which id is
      // reported when more than one view is missing.
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.contacts_list;
      RecyclerView contactsList = ViewBindings.findChildViewById(rootView, id);
      if (contactsList == null) {
        break missingId;
      }

      id = R.id.dragger_image;
      ImageView draggerImage = ViewBindings.findChildViewById(rootView, id);
      if (draggerImage == null) {
        break missingId;
      }

      id = R.id.header_bottom_line;
      // Any view type satisfies this lookup, since the result is only required to be a View.
      View headerBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (headerBottomLine == null) {
        break missingId;
      }

      id = R.id.header_container;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.placeholder;
      TextView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.search_field;
      EditText searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout, otherwise this cast throws a
      // ClassCastException.
      return new FragmentContactsBottomSheetBinding((RelativeLayout) rootView, closeButton,
          contactsList, draggerImage, headerBottomLine, headerContainer, placeholder, searchField);
    }
    // id is left at the failing lookup; for example, if header_container is absent, the message
    // names header_container, and placeholder and search_field are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
