/*
 * Binds view_one_wagon_type_new: a CardView root with a ConstraintLayout and four TextViews for
 * reviews, total places, wagon price and wagon type. The inflate overloads create the layout and
 * call bind. bind fetches the five children by id in a fixed order and throws a
 * NullPointerException naming the first one missing. No text or listeners are set here.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class ViewOneWagonTypeNewBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout carLayout;

  @NonNull
  public final TextView reviews;

  @NonNull
  public final TextView totalPlacesLabel;

  @NonNull
  public final TextView wagonPriceLabel;

  @NonNull
  public final TextView wagonTypeLabel;

  private ViewOneWagonTypeNewBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout carLayout, @NonNull TextView reviews,
      @NonNull TextView totalPlacesLabel, @NonNull TextView wagonPriceLabel,
      @NonNull TextView wagonTypeLabel) {
    this.rootView = rootView;
    this.carLayout = carLayout;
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
  public static ViewOneWagonTypeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOneWagonTypeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the returned view the CardView root, while parent still shapes its layout
    // params.
    View root = inflater.inflate(R.layout.view_one_wagon_type_new, parent, false);
    // Requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOneWagonTypeNewBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // Checks car_layout, reviews, total_places_label, wagon_price_label and wagon_type_label in
    // that order. For example, if only wagon_price_label is absent, the first three succeed and id
    // holds R.id.wagon_price_label at the break.
    missingId: {
      id = R.id.car_layout;
      ConstraintLayout carLayout = ViewBindings.findChildViewById(rootView, id);
      if (carLayout == null) {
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

      // All five views were found. The cast throws ClassCastException if the root is not a
      // CardView.
      return new ViewOneWagonTypeNewBinding((CardView) rootView, carLayout, reviews,
          totalPlacesLabel, wagonPriceLabel, wagonTypeLabel);
    }
    // The full resource name of the first missing id is appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
