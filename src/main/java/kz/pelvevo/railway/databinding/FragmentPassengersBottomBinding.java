/*
 * Binds the passengers bottom layout, a CoordinatorLayout root holding three ImageViews, a
 * RelativeLayout, a RecyclerView, a TextView and a ShimmerFrameLayout. inflate creates
 * R.layout.fragment_passengers_bottom and passes its root to bind. bind searches these seven
 * children by id in field order and throws on the first one it cannot find. The eighth field,
 * container, is the root itself, so it needs no search.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import kz.pelvevo.railway.R;

public final class FragmentPassengersBottomBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView closeButton;

  /**
   * Same object as rootView, so this field and getRoot() both return the root CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final ImageView draggerImage;

  @NonNull
  public final RelativeLayout noSavedPassengers;

  @NonNull
  public final ImageView noSavedPassengersIc;

  @NonNull
  public final RecyclerView passengersRecycler;

  @NonNull
  public final TextView placeholder;

  /**
   * Comes from the Facebook Shimmer library, not the Android framework, so the layout and this
   * binding depend on that library.
   */
  @NonNull
  public final ShimmerFrameLayout shimmer;

  private FragmentPassengersBottomBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView closeButton, @NonNull CoordinatorLayout container,
      @NonNull ImageView draggerImage, @NonNull RelativeLayout noSavedPassengers,
      @NonNull ImageView noSavedPassengersIc, @NonNull RecyclerView passengersRecycler,
      @NonNull TextView placeholder, @NonNull ShimmerFrameLayout shimmer) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.container = container;
    this.draggerImage = draggerImage;
    this.noSavedPassengers = noSavedPassengers;
    this.noSavedPassengersIc = noSavedPassengersIc;
    this.passengersRecycler = passengersRecycler;
    this.placeholder = placeholder;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPassengersBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root stays detached until the caller adds getRoot()
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPassengersBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and calling addView afterwards lets bind run on the same
    // root either way. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_passengers_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPassengersBottomBinding bind(@NonNull View rootView) {
    // On the first missing view, control leaves the block with its id for the error below.
    int id;
    missingId: {
      // The lookup ids mix snake_case names such as close_button and no_saved_passengers with
      // camelCase names such as draggerImage. Renaming an id in the layout means matching its
      // exact resource name here.
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // container is taken from the root rather than searched for, so it cannot trigger the
      // missing-id error. A root that is not a CoordinatorLayout fails here with
      // ClassCastException.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.draggerImage;
      ImageView draggerImage = ViewBindings.findChildViewById(rootView, id);
      if (draggerImage == null) {
        break missingId;
      }

      id = R.id.no_saved_passengers;
      RelativeLayout noSavedPassengers = ViewBindings.findChildViewById(rootView, id);
      if (noSavedPassengers == null) {
        break missingId;
      }

      id = R.id.no_saved_passengers_ic;
      ImageView noSavedPassengersIc = ViewBindings.findChildViewById(rootView, id);
      if (noSavedPassengersIc == null) {
        break missingId;
      }

      id = R.id.passengersRecycler;
      RecyclerView passengersRecycler = ViewBindings.findChildViewById(rootView, id);
      if (passengersRecycler == null) {
        break missingId;
      }

      id = R.id.placeholder;
      TextView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.shimmer;
      // findChildViewById is generic, so the cast to ShimmerFrameLayout happens at this
      // assignment. A view with this id but another class throws ClassCastException here, not the
      // missing-id error.
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      return new FragmentPassengersBottomBinding((CoordinatorLayout) rootView, closeButton,
          container, draggerImage, noSavedPassengers, noSavedPassengersIc, passengersRecycler,
          placeholder, shimmer);
    }
    // id still holds the failed lookup. For example, if close_button and draggerImage are found
    // but no_saved_passengers is not, the message names no_saved_passengers, and the later four
    // views are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
