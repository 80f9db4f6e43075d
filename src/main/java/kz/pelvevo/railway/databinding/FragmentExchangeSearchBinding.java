/*
 * Binds the views of the fragment_exchange_search layout to typed final fields so callers can
 * reach them without repeated lookups. inflate inflates the layout and hands its root to bind.
 * bind can also be called directly on a view tree that already exists. bind looks up each of the
 * ten required children by id, stops at the first one that is absent and throws. Only when all are
 * present does it build the object. The instance holds these references and no other state.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;
import kz.pelvevo.railway.trip.search.view.ExchangeDatePickerView;

public final class FragmentExchangeSearchBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and exposed through getRoot, whose return type
   * is narrowed to RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout arrivalLayout;

  @NonNull
  public final TextView arrivalStation;

  @NonNull
  public final TextView chooseDateSubtitle;

  @NonNull
  public final TextView chooseDateTitle;

  /**
   * A custom view type. If the view under this id is of another class, bind fails with a
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ExchangeDatePickerView departureDateView;

  @NonNull
  public final RelativeLayout departureLayout;

  @NonNull
  public final TextView departureStation;

  @NonNull
  public final Button searchButton;

  @NonNull
  public final RelativeLayout stationsLayout;

  @NonNull
  public final RelativeLayout swapIcon;

  private FragmentExchangeSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout arrivalLayout, @NonNull TextView arrivalStation,
      @NonNull TextView chooseDateSubtitle, @NonNull TextView chooseDateTitle,
      @NonNull ExchangeDatePickerView departureDateView, @NonNull RelativeLayout departureLayout,
      @NonNull TextView departureStation, @NonNull Button searchButton,
      @NonNull RelativeLayout stationsLayout, @NonNull RelativeLayout swapIcon) {
    this.rootView = rootView;
    this.arrivalLayout = arrivalLayout;
    this.arrivalStation = arrivalStation;
    this.chooseDateSubtitle = chooseDateSubtitle;
    this.chooseDateTitle = chooseDateTitle;
    this.departureDateView = departureDateView;
    this.departureLayout = departureLayout;
    this.departureStation = departureStation;
    this.searchButton = searchButton;
    this.stationsLayout = stationsLayout;
    this.swapIcon = swapIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not resolved against any
   * container. Use the three-argument form when the parent's layout params matter.
   */
  @NonNull
  public static FragmentExchangeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExchangeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve the root's layout params, and attaching is done by hand
    // below. With attachToParent true the parent must be non-null, or addView fails with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_exchange_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExchangeSearchBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Labelled block: each step stores its id in id before searching, so a break leaves id naming
    // the view that was not found. Lookups run in a fixed order, so if search_button and swap_icon
    // were both absent the error would name search_button.
    missingId: {
      id = R.id.arrival_layout;
      // findChildViewById searches the whole subtree below rootView, not only direct children, and
      // returns null when nothing matches.
      RelativeLayout arrivalLayout = ViewBindings.findChildViewById(rootView, id);
      if (arrivalLayout == null) {
        break missingId;
      }

      id = R.id.arrival_station;
      TextView arrivalStation = ViewBindings.findChildViewById(rootView, id);
      if (arrivalStation == null) {
        break missingId;
      }

      id = R.id.choose_date_subtitle;
      TextView chooseDateSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (chooseDateSubtitle == null) {
        break missingId;
      }

      id = R.id.choose_date_title;
      TextView chooseDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (chooseDateTitle == null) {
        break missingId;
      }

      id = R.id.departure_date_view;
      ExchangeDatePickerView departureDateView = ViewBindings.findChildViewById(rootView, id);
      if (departureDateView == null) {
        break missingId;
      }

      id = R.id.departure_layout;
      RelativeLayout departureLayout = ViewBindings.findChildViewById(rootView, id);
      if (departureLayout == null) {
        break missingId;
      }

      id = R.id.departure_station;
      TextView departureStation = ViewBindings.findChildViewById(rootView, id);
      if (departureStation == null) {
        break missingId;
      }

      id = R.id.search_button;
      Button searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.stations_layout;
      RelativeLayout stationsLayout = ViewBindings.findChildViewById(rootView, id);
      if (stationsLayout == null) {
        break missingId;
      }

      id = R.id.swap_icon;
      RelativeLayout swapIcon = ViewBindings.findChildViewById(rootView, id);
      if (swapIcon == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout; any other root fails here
      // with a ClassCastException.
      return new FragmentExchangeSearchBinding((RelativeLayout) rootView, arrivalLayout,
          arrivalStation, chooseDateSubtitle, chooseDateTitle, departureDateView, departureLayout,
          departureStation, searchButton, stationsLayout, swapIcon);
    }
    // Reached only by a break. getResourceName turns the numeric id into the readable
    // package:type/name form, one ending in id/arrival_layout for example, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
