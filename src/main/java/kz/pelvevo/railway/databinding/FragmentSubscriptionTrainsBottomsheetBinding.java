/*
 * Wraps the fragment_subscription_trains_bottomsheet layout, rooted in a RelativeLayout, and
 * exposes a choose button, a close image button, a drag icon, a header FrameLayout, a
 * passenger-name text and the trains RecyclerView. Both inflate overloads pass the inflated root
 * to bind. bind looks up the six children by ID in order and creates the binding through the
 * private constructor only when every lookup succeeds. A missing child ends construction with a
 * NullPointerException naming its resource.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class FragmentSubscriptionTrainsBottomsheetBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button chooseBtn;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageView dragIc;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final TextView passengerName;

  /**
   * Typed as RecyclerView, so callers can attach an adapter and layout manager to it directly.
   */
  @NonNull
  public final RecyclerView trainsList;

  /**
   * Private, so instances come only from bind once all six views are found; the arguments are
   * stored as given.
   */
  private FragmentSubscriptionTrainsBottomsheetBinding(@NonNull RelativeLayout rootView,
      @NonNull Button chooseBtn, @NonNull ImageButton closeButton, @NonNull ImageView dragIc,
      @NonNull FrameLayout headerContainer, @NonNull TextView passengerName,
      @NonNull RecyclerView trainsList) {
    this.rootView = rootView;
    this.chooseBtn = chooseBtn;
    this.closeButton = closeButton;
    this.dragIc = dragIc;
    this.headerContainer = headerContainer;
    this.passengerName = passengerName;
    this.trainsList = trainsList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionTrainsBottomsheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionTrainsBottomsheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the RelativeLayout root itself; the parent, if given,
    // only supplies layout parameters unless the addView below runs.
    View root = inflater.inflate(R.layout.fragment_subscription_trains_bottomsheet, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionTrainsBottomsheetBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // Each lookup first stores its ID in id, so a break leaves the ID of the view that was not
      // found.
      id = R.id.choose_btn;
      Button chooseBtn = ViewBindings.findChildViewById(rootView, id);
      if (chooseBtn == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.drag_ic;
      ImageView dragIc = ViewBindings.findChildViewById(rootView, id);
      if (dragIc == null) {
        break missingId;
      }

      id = R.id.header_container;
      FrameLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.passenger_name;
      TextView passengerName = ViewBindings.findChildViewById(rootView, id);
      if (passengerName == null) {
        break missingId;
      }

      id = R.id.trains_list;
      RecyclerView trainsList = ViewBindings.findChildViewById(rootView, id);
      if (trainsList == null) {
        break missingId;
      }

      // The cast assumes this layout's RelativeLayout root; a different root type throws
      // ClassCastException.
      return new FragmentSubscriptionTrainsBottomsheetBinding((RelativeLayout) rootView, chooseBtn,
          closeButton, dragIc, headerContainer, passengerName, trainsList);
    }
    // For example, if trains_list is the only missing view, the first five lookups succeed and the
    // message ends in id/trains_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
