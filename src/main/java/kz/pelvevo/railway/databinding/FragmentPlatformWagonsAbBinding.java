/*
 * Gives callers typed references to the views of the fragment_platform_wagons_ab layout: the wagon
 * list, the header, the selected-seat counter and the continue button area. inflate inflates the
 * layout with attachToRoot false and passes the root to bind. bind resolves each child by id in a
 * fixed order and throws at the first one that is absent. Otherwise it builds the object, with the
 * root cast to RelativeLayout serving as both getRoot and platformWagonsFragment.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;
import kz.pelvevo.railway.trip.wagons.views.WagonHeaderViewNew;
import kz.pelvevo.railway.views.PreloaderView;

public final class FragmentPlatformWagonsAbBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomButtonLayout;

  @NonNull
  public final Button continueButton;

  /**
   * Not found by id. It is the root view cast to RelativeLayout, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout platformWagonsFragment;

  @NonNull
  public final PreloaderView preloaderView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView seatsSelectedCount;

  @NonNull
  public final WagonHeaderViewNew wagonHeaderViewNew;

  @NonNull
  public final RecyclerView wagonList;

  /**
   * The parameters match the argument order in bind. bottomButtonLayout and platformWagonsFragment
   * share a type, so swapping them would compile but store the wrong view.
   */
  private FragmentPlatformWagonsAbBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomButtonLayout, @NonNull Button continueButton,
      @NonNull RelativeLayout platformWagonsFragment, @NonNull PreloaderView preloaderView,
      @NonNull NestedScrollView scrollView, @NonNull TextView seatsSelectedCount,
      @NonNull WagonHeaderViewNew wagonHeaderViewNew, @NonNull RecyclerView wagonList) {
    this.rootView = rootView;
    this.bottomButtonLayout = bottomButtonLayout;
    this.continueButton = continueButton;
    this.platformWagonsFragment = platformWagonsFragment;
    this.preloaderView = preloaderView;
    this.scrollView = scrollView;
    this.seatsSelectedCount = seatsSelectedCount;
    this.wagonHeaderViewNew = wagonHeaderViewNew;
    this.wagonList = wagonList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlatformWagonsAbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static FragmentPlatformWagonsAbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root rather than parent. That is
    // the view bind must receive.
    View root = inflater.inflate(R.layout.fragment_platform_wagons_ab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlatformWagonsAbBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // id is set before each lookup, so on a break it names the missing view. A successful run
    // returns inside the block.
    missingId: {
      id = R.id.bottom_button_layout;
      RelativeLayout bottomButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonLayout == null) {
        break missingId;
      }

      id = R.id.continue_button;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // This cast runs only after bottom_button_layout and continue_button are found. A wrong root
      // type with one of those missing reports the missing id instead of a ClassCastException.
      RelativeLayout platformWagonsFragment = (RelativeLayout) rootView;

      id = R.id.preloader_view;
      PreloaderView preloaderView = ViewBindings.findChildViewById(rootView, id);
      if (preloaderView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.seats_selected_count;
      TextView seatsSelectedCount = ViewBindings.findChildViewById(rootView, id);
      if (seatsSelectedCount == null) {
        break missingId;
      }

      id = R.id.wagon_header_view_new;
      WagonHeaderViewNew wagonHeaderViewNew = ViewBindings.findChildViewById(rootView, id);
      if (wagonHeaderViewNew == null) {
        break missingId;
      }

      id = R.id.wagon_list;
      RecyclerView wagonList = ViewBindings.findChildViewById(rootView, id);
      if (wagonList == null) {
        break missingId;
      }

      return new FragmentPlatformWagonsAbBinding((RelativeLayout) rootView, bottomButtonLayout,
          continueButton, platformWagonsFragment, preloaderView, scrollView, seatsSelectedCount,
          wagonHeaderViewNew, wagonList);
    }
    // Builds a readable message from the id's resource name. For example, it ends in id/wagon_list
    // when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
