/*
 * Holds the views of the tab_view_selected_places layout: a ConstraintLayout root with four place
 * TextViews and a title TextView. The inflate overloads produce a detached root, attach it to the
 * parent only when asked, and pass it to bind, which resolves the five children by id in order.
 * Construction succeeds only when all five are found. The first missing one is reported by
 * resource name in a NullPointerException.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class TabViewSelectedPlacesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * place1 through place4 are separate fields, not a collection, so code that iterates them has to
   * name each one.
   */
  @NonNull
  public final TextView place1;

  @NonNull
  public final TextView place2;

  @NonNull
  public final TextView place3;

  @NonNull
  public final TextView place4;

  @NonNull
  public final TextView title;

  private TabViewSelectedPlacesBinding(@NonNull ConstraintLayout rootView, @NonNull TextView place1,
      @NonNull TextView place2, @NonNull TextView place3, @NonNull TextView place4,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.place1 = place1;
    this.place2 = place2;
    this.place3 = place3;
    this.place4 = place4;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabViewSelectedPlacesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabViewSelectedPlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters while attachment stays off, so bind always receives
    // the inflated root rather than parent.
    View root = inflater.inflate(R.layout.tab_view_selected_places, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabViewSelectedPlacesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      // place1 is looked up first. A layout lacking both place3 and title fails naming place3.
      id = R.id.place1;
      TextView place1 = ViewBindings.findChildViewById(rootView, id);
      if (place1 == null) {
        break missingId;
      }

      id = R.id.place2;
      TextView place2 = ViewBindings.findChildViewById(rootView, id);
      if (place2 == null) {
        break missingId;
      }

      id = R.id.place3;
      TextView place3 = ViewBindings.findChildViewById(rootView, id);
      if (place3 == null) {
        break missingId;
      }

      id = R.id.place4;
      TextView place4 = ViewBindings.findChildViewById(rootView, id);
      if (place4 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only after all five lookups pass. A root of
      // another type throws ClassCastException here.
      return new TabViewSelectedPlacesBinding((ConstraintLayout) rootView, place1, place2, place3,
          place4, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
