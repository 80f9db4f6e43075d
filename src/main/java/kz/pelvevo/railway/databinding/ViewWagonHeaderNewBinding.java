/*
 * Holds typed references to a header layout with departure and arrival date, station and time
 * texts, two car-type LinearLayouts and a HorizontalScrollView. Both inflate overloads go through
 * the three-argument version, which inflates without attaching, adds the view to the parent if
 * asked, and hands it to bind. bind looks up all nine children in a fixed order and builds the
 * instance only when every one is present. Otherwise it throws a NullPointerException naming the
 * first id it could not find. Every field is final and set once by the private constructor, which
 * only bind calls.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

/**
 * Views of R.layout.view_wagon_header_new, rooted at a LinearLayout.
 */
public final class ViewWagonHeaderNewBinding implements ViewBinding {
  /**
   * This field stays private and is exposed through getRoot, as the ViewBinding interface
   * requires. It is the same view that was passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView arrivalDate;

  @NonNull
  public final TextView arrivalStation;

  @NonNull
  public final TextView arrivalTime;

  @NonNull
  public final TextView departureDate;

  @NonNull
  public final TextView departureStation;

  @NonNull
  public final TextView departureTime;

  @NonNull
  public final LinearLayout horizontalCarTypeLayout;

  @NonNull
  public final HorizontalScrollView horizontalScroll;

  @NonNull
  public final LinearLayout nonScrollableCarTypesLayout;

  private ViewWagonHeaderNewBinding(@NonNull LinearLayout rootView, @NonNull TextView arrivalDate, @NonNull TextView arrivalStation, @NonNull TextView arrivalTime, @NonNull TextView departureDate, @NonNull TextView departureStation, @NonNull TextView departureTime, @NonNull LinearLayout horizontalCarTypeLayout, @NonNull HorizontalScrollView horizontalScroll, @NonNull LinearLayout nonScrollableCarTypesLayout) {
    this.rootView = rootView;
    this.arrivalDate = arrivalDate;
    this.arrivalStation = arrivalStation;
    this.arrivalTime = arrivalTime;
    this.departureDate = departureDate;
    this.departureStation = departureStation;
    this.departureTime = departureTime;
    this.horizontalCarTypeLayout = horizontalCarTypeLayout;
    this.horizontalScroll = horizontalScroll;
    this.nonScrollableCarTypesLayout = nonScrollableCarTypesLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWagonHeaderNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the root, so the layout_
    // attributes on the root element take no effect until the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWagonHeaderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards makes inflate return the layout's own root and
    // not the parent, which bind needs for its cast.
    View root = inflater.inflate(R.layout.view_wagon_header_new, parent, false);
    if (attachToParent) {
      // This branch needs a non-null parent; a null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWagonHeaderNewBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it still holds the id of the view that
    // was not found.
    int id;
    // Any failed lookup breaks out to the single error path after this block. For example, if
    // arrivalDate and arrivalStation are found but arrivalTime is not, the message names
    // arrivalTime.
    missingId: {
      id = R.id.arrivalDate;
      // findChildViewById searches the root's descendants. If a view has this id but is of another
      // type, the assignment throws ClassCastException, not the missing-view error.
      TextView arrivalDate = ViewBindings.findChildViewById(rootView, id);
      if (arrivalDate == null) {
        break missingId;
      }

      id = R.id.arrivalStation;
      TextView arrivalStation = ViewBindings.findChildViewById(rootView, id);
      if (arrivalStation == null) {
        break missingId;
      }

      id = R.id.arrivalTime;
      TextView arrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTime == null) {
        break missingId;
      }

      id = R.id.departureDate;
      TextView departureDate = ViewBindings.findChildViewById(rootView, id);
      if (departureDate == null) {
        break missingId;
      }

      id = R.id.departureStation;
      TextView departureStation = ViewBindings.findChildViewById(rootView, id);
      if (departureStation == null) {
        break missingId;
      }

      id = R.id.departureTime;
      TextView departureTime = ViewBindings.findChildViewById(rootView, id);
      if (departureTime == null) {
        break missingId;
      }

      id = R.id.horizontalCarTypeLayout;
      LinearLayout horizontalCarTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (horizontalCarTypeLayout == null) {
        break missingId;
      }

      id = R.id.horizontalScroll;
      HorizontalScrollView horizontalScroll = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScroll == null) {
        break missingId;
      }

      id = R.id.nonScrollableCarTypesLayout;
      LinearLayout nonScrollableCarTypesLayout = ViewBindings.findChildViewById(rootView, id);
      if (nonScrollableCarTypesLayout == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout; any other root type throws
      // even when all nine children exist.
      return new ViewWagonHeaderNewBinding((LinearLayout) rootView, arrivalDate, arrivalStation, arrivalTime, departureDate, departureStation, departureTime, horizontalCarTypeLayout, horizontalScroll, nonScrollableCarTypesLayout);
    }
    // getResourceName turns the numeric id into a package:type/name string, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
