/*
 * Binds the view_selectable_items layout: a LinearLayout root containing a title and two item-type
 * TextViews, one named for a disabled state. The inflate overloads build the tree and delegate to
 * bind, which finds the three children by ID and returns a holder with final fields, or throws
 * naming the first ID it cannot find.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class ViewSelectableItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemType;

  @NonNull
  public final TextView itemTypeDisabled;

  @NonNull
  public final TextView title;

  private ViewSelectableItemsBinding(@NonNull LinearLayout rootView, @NonNull TextView itemType,
      @NonNull TextView itemTypeDisabled, @NonNull TextView title) {
    this.rootView = rootView;
    this.itemType = itemType;
    this.itemTypeDisabled = itemTypeDisabled;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectableItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectableItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns this layout's root, not parent, so bind receives the
    // right view; parent, if given, still provides layout params.
    View root = inflater.inflate(R.layout.view_selectable_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectableItemsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Order is item_type, item_type_disabled, title; if both item_type_disabled and title were
    // absent, only item_type_disabled would be named.
    missingId: {
      id = R.id.item_type;
      TextView itemType = ViewBindings.findChildViewById(rootView, id);
      if (itemType == null) {
        break missingId;
      }

      id = R.id.item_type_disabled;
      TextView itemTypeDisabled = ViewBindings.findChildViewById(rootView, id);
      if (itemTypeDisabled == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Every field is non-null here; the cast requires the root to be a LinearLayout.
      return new ViewSelectableItemsBinding((LinearLayout) rootView, itemType, itemTypeDisabled,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
