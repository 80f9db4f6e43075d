/*
 * Binds the passengers layout, a NestedScrollView root holding a TextView, a Button, a
 * RecyclerView and a PassengersHeaderView. inflate builds the tree from
 * R.layout.fragment_passegers without attaching it, adds it to the parent only when asked, and
 * hands the root to bind. bind looks up each child by id in a fixed order and stops at the first
 * one not found, turning its id into a resource name for the thrown error. When all are found, the
 * fields are filled once and stay final.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;
import kz.pelvevo.railway.trip.booking.views.PassengersHeaderView;

public final class FragmentPassegersBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView childInfo;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final RecyclerView passengerBlankList;

  @NonNull
  public final PassengersHeaderView passengerHeader;

  @NonNull
  public final NestedScrollView scrollView;

  private FragmentPassegersBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView childInfo, @NonNull Button continueButton,
      @NonNull RecyclerView passengerBlankList, @NonNull PassengersHeaderView passengerHeader,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.childInfo = childInfo;
    this.continueButton = continueButton;
    this.passengerBlankList = passengerBlankList;
    this.passengerHeader = passengerHeader;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPassegersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is left unattached, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPassegersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params for
    // parent, and the addView below does the attaching. parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_passegers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPassegersBinding bind(@NonNull View rootView) {
    // On the first missing view, control leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.childInfo;
      TextView childInfo = ViewBindings.findChildViewById(rootView, id);
      if (childInfo == null) {
        break missingId;
      }

      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.passengerBlankList;
      RecyclerView passengerBlankList = ViewBindings.findChildViewById(rootView, id);
      if (passengerBlankList == null) {
        break missingId;
      }

      id = R.id.passengerHeader;
      PassengersHeaderView passengerHeader = ViewBindings.findChildViewById(rootView, id);
      if (passengerHeader == null) {
        break missingId;
      }

      // scrollView is the root cast to NestedScrollView, so it and getRoot() are the same object.
      // A root of another type fails here with ClassCastException before the constructor runs.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      return new FragmentPassegersBinding((NestedScrollView) rootView, childInfo, continueButton,
          passengerBlankList, passengerHeader, scrollView);
    }
    // Reached only through break missingId, so id holds the lookup that failed. For example, if
    // childInfo and continueButton are found but passengerBlankList is not, the message names
    // passengerBlankList and passengerHeader is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
