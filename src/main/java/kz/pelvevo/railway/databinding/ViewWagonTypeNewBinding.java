/*
 * Binds the view_wagon_type_new layout, whose root must be a CardView, to typed fields for six
 * child views through ViewBinding. Both inflate overloads inflate the layout detached, add the
 * root to the parent only when asked, and hand the root to bind. bind looks up each child by id
 * and builds the binding only when all six are found. A missing child makes bind throw
 * NullPointerException naming its resource, and a root that is not a CardView fails the cast with
 * ClassCastException.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class ViewWagonTypeNewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout carLayout;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final TextView reviews;

  @NonNull
  public final TextView totalPlacesLabel;

  @NonNull
  public final TextView wagonPriceLabel;

  @NonNull
  public final TextView wagonTypeLabel;

  private ViewWagonTypeNewBinding(@NonNull CardView rootView, @NonNull FrameLayout carLayout,
      @NonNull LinearLayout leftContainer, @NonNull TextView reviews,
      @NonNull TextView totalPlacesLabel, @NonNull TextView wagonPriceLabel,
      @NonNull TextView wagonTypeLabel) {
    this.rootView = rootView;
    this.carLayout = carLayout;
    this.leftContainer = leftContainer;
    this.reviews = reviews;
    this.totalPlacesLabel = totalPlacesLabel;
    this.wagonPriceLabel = wagonPriceLabel;
    this.wagonTypeLabel = wagonTypeLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWagonTypeNewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the XML root's layout params are not resolved against any parent, and
    // the result is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWagonTypeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false even when attaching, so the parent only supplies layout
    // params and the root is added by addView below; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_wagon_type_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWagonTypeNewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    missingId: {
      id = R.id.car_layout;
      FrameLayout carLayout = ViewBindings.findChildViewById(rootView, id);
      if (carLayout == null) {
        break missingId;
      }

      id = R.id.left_container;
      LinearLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = R.id.reviews;
      TextView reviews = ViewBindings.findChildViewById(rootView, id);
      if (reviews == null) {
        break missingId;
      }

      id = R.id.total_places_label;
      TextView totalPlacesLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalPlacesLabel == null) {
        break missingId;
      }

      id = R.id.wagon_price_label;
      TextView wagonPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (wagonPriceLabel == null) {
        break missingId;
      }

      id = R.id.wagon_type_label;
      TextView wagonTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (wagonTypeLabel == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a CardView; any other root type throws
      // ClassCastException here.
      return new ViewWagonTypeNewBinding((CardView) rootView, carLayout, leftContainer, reviews,
          totalPlacesLabel, wagonPriceLabel, wagonTypeLabel);
    }
    // getResourceName turns the int id into its full resource name, such as a name of the form
    // package:id/reviews when reviews is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
