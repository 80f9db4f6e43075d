/*
 * Binds the view_service layout, a RelativeLayout with a title, a subtitle and a RadioGroup of
 * options. inflate creates the tree and bind looks up those three children by ID, building the
 * holder only when all are present and otherwise throwing with the missing ID's resource name.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class ViewServiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioGroup serviceOptionsGroup;

  @NonNull
  public final TextView serviceSubtitle;

  @NonNull
  public final TextView serviceTitle;

  private ViewServiceBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioGroup serviceOptionsGroup, @NonNull TextView serviceSubtitle,
      @NonNull TextView serviceTitle) {
    this.rootView = rootView;
    this.serviceOptionsGroup = serviceOptionsGroup;
    this.serviceSubtitle = serviceSubtitle;
    this.serviceTitle = serviceTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the returned object is the layout root; addView then
    // attaches it on request, needing a non-null parent.
    View root = inflater.inflate(R.layout.view_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewServiceBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // IDs are searched as serviceOptionsGroup, serviceSubtitle, serviceTitle; the first null
    // result ends the block and later IDs are never searched.
    missingId: {
      id = R.id.serviceOptionsGroup;
      // The serviceOptionsGroup view must be a RadioGroup or subclass, or this assignment throws
      // ClassCastException.
      RadioGroup serviceOptionsGroup = ViewBindings.findChildViewById(rootView, id);
      if (serviceOptionsGroup == null) {
        break missingId;
      }

      id = R.id.serviceSubtitle;
      TextView serviceSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (serviceSubtitle == null) {
        break missingId;
      }

      id = R.id.serviceTitle;
      TextView serviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (serviceTitle == null) {
        break missingId;
      }

      // The three fields are all non-null here, and a root that is not a RelativeLayout makes the
      // cast throw.
      return new ViewServiceBinding((RelativeLayout) rootView, serviceOptionsGroup, serviceSubtitle,
          serviceTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
