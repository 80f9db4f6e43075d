/*
 * Wraps the view_subscription_wagon_types layout, whose root is a LinearLayout, and exposes its
 * FrameLayout, error TextView and GridLayout as public final fields. Both inflate overloads build
 * the view tree and pass it to bind. bind finds each child once by ID and builds the holder, or
 * throws naming the first ID it could not find. Callers then read the fields and getRoot directly,
 * with no further lookups.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class ViewSubscriptionWagonTypesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView errorAlert;

  @NonNull
  public final GridLayout wagonTypesContainer;

  private ViewSubscriptionWagonTypesBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull TextView errorAlert,
      @NonNull GridLayout wagonTypesContainer) {
    this.rootView = rootView;
    this.container = container;
    this.errorAlert = errorAlert;
    this.wagonTypesContainer = wagonTypesContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubscriptionWagonTypesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubscriptionWagonTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself, which is what
    // bind needs. Attaching is done by addView instead, and a null parent with attachToParent true
    // fails at that call.
    View root = inflater.inflate(R.layout.view_subscription_wagon_types, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSubscriptionWagonTypesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this block leaves id
    // naming the child that was missing.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.error_alert;
      TextView errorAlert = ViewBindings.findChildViewById(rootView, id);
      if (errorAlert == null) {
        break missingId;
      }

      id = R.id.wagon_types_container;
      GridLayout wagonTypesContainer = ViewBindings.findChildViewById(rootView, id);
      if (wagonTypesContainer == null) {
        break missingId;
      }

      return new ViewSubscriptionWagonTypesBinding((LinearLayout) rootView, container, errorAlert,
          wagonTypesContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
