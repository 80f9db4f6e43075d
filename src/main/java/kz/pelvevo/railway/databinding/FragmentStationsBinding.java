/*
 * Wraps the fragment_stations layout, whose root is a CoordinatorLayout, and holds direct
 * references to its progress bar, saved-stations text, search card, search view and station list.
 * Both inflate overloads end in bind. bind finds each child by ID and calls the private
 * constructor only when all five are present, so every public field of an instance is non-null.
 * The three-argument inflate lets a parent supply layout parameters and can also add the root to
 * that parent.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class FragmentStationsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to CoordinatorLayout
   * so callers need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView savedStationsText;

  @NonNull
  public final CardView searchCard;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final RecyclerView stationList;

  private FragmentStationsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView savedStationsText,
      @NonNull CardView searchCard, @NonNull SearchView searchView,
      @NonNull RecyclerView stationList) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.savedStationsText = savedStationsText;
    this.searchCard = searchCard;
    this.searchView = searchView;
    this.stationList = stationList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStationsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching is requested, so the inflater returns the layout's own
    // root rather than the parent; the parent still supplies layout parameters, and the addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.fragment_stations, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStationsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // id is overwritten before each lookup, so after a break it still names the view that was
      // not found.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.savedStationsText;
      TextView savedStationsText = ViewBindings.findChildViewById(rootView, id);
      if (savedStationsText == null) {
        break missingId;
      }

      id = R.id.search_card;
      CardView searchCard = ViewBindings.findChildViewById(rootView, id);
      if (searchCard == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.stationList;
      RecyclerView stationList = ViewBindings.findChildViewById(rootView, id);
      if (stationList == null) {
        break missingId;
      }

      // The cast assumes rootView is this layout's CoordinatorLayout root; a root of any other
      // type throws ClassCastException here.
      return new FragmentStationsBinding((CoordinatorLayout) rootView, progressBar,
          savedStationsText, searchCard, searchView, stationList);
    }
    // getResourceName renders the ID in package:type/entry form, so a layout lacking searchView
    // gives a message ending in id/searchView. The label missingId and this String share a name,
    // but Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
