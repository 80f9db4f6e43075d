/*
 * Binds the view_calendar_new layout: a LinearLayout root with a close image, a trip direction
 * text view, seven weekday text views, a LinearLayout named day_names_grid and a RecyclerView for
 * months. Inflation passes the root to bind, which resolves all eleven children and only then
 * constructs the binding. Since every field is checked in bind, callers use them without null
 * checks.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class ViewCalendarNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout dayNamesGrid;

  @NonNull
  public final TextView friday;

  @NonNull
  public final TextView monday;

  /**
   * The binding only hands out this RecyclerView; it sets no adapter or layout manager, so callers
   * must supply both before any items appear.
   */
  @NonNull
  public final RecyclerView monthList;

  @NonNull
  public final TextView saturday;

  @NonNull
  public final TextView sunday;

  @NonNull
  public final TextView thursday;

  @NonNull
  public final TextView tripDirection;

  @NonNull
  public final TextView tuesday;

  @NonNull
  public final TextView wednesday;

  /**
   * Private; bind is the single caller and passes the root already cast to LinearLayout.
   */
  private ViewCalendarNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton,
      @NonNull LinearLayout dayNamesGrid, @NonNull TextView friday, @NonNull TextView monday,
      @NonNull RecyclerView monthList, @NonNull TextView saturday, @NonNull TextView sunday,
      @NonNull TextView thursday, @NonNull TextView tripDirection, @NonNull TextView tuesday,
      @NonNull TextView wednesday) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.dayNamesGrid = dayNamesGrid;
    this.friday = friday;
    this.monday = monday;
    this.monthList = monthList;
    this.saturday = saturday;
    this.sunday = sunday;
    this.thursday = thursday;
    this.tripDirection = tripDirection;
    this.tuesday = tuesday;
    this.wednesday = wednesday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching: the root comes back detached, with no parent-derived layout
   * params.
   */
  @NonNull
  public static ViewCalendarNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCalendarNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so addView below is the only attach path; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.view_calendar_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCalendarNewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // A break from any lookup skips the constructor call and lands on the throw after the block.
    missingId: {
      // Checked in alphabetical field order, so with close_button and month_list both gone the
      // message names close_button.
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.day_names_grid;
      LinearLayout dayNamesGrid = ViewBindings.findChildViewById(rootView, id);
      if (dayNamesGrid == null) {
        break missingId;
      }

      id = R.id.friday;
      TextView friday = ViewBindings.findChildViewById(rootView, id);
      if (friday == null) {
        break missingId;
      }

      id = R.id.monday;
      TextView monday = ViewBindings.findChildViewById(rootView, id);
      if (monday == null) {
        break missingId;
      }

      id = R.id.month_list;
      // The generic lookup casts without checking, so a view with this id that is not a
      // RecyclerView fails here with ClassCastException.
      RecyclerView monthList = ViewBindings.findChildViewById(rootView, id);
      if (monthList == null) {
        break missingId;
      }

      id = R.id.saturday;
      TextView saturday = ViewBindings.findChildViewById(rootView, id);
      if (saturday == null) {
        break missingId;
      }

      id = R.id.sunday;
      TextView sunday = ViewBindings.findChildViewById(rootView, id);
      if (sunday == null) {
        break missingId;
      }

      id = R.id.thursday;
      TextView thursday = ViewBindings.findChildViewById(rootView, id);
      if (thursday == null) {
        break missingId;
      }

      id = R.id.trip_direction;
      TextView tripDirection = ViewBindings.findChildViewById(rootView, id);
      if (tripDirection == null) {
        break missingId;
      }

      id = R.id.tuesday;
      TextView tuesday = ViewBindings.findChildViewById(rootView, id);
      if (tuesday == null) {
        break missingId;
      }

      id = R.id.wednesday;
      TextView wednesday = ViewBindings.findChildViewById(rootView, id);
      if (wednesday == null) {
        break missingId;
      }

      return new ViewCalendarNewBinding((LinearLayout) rootView, closeButton, dayNamesGrid, friday,
          monday, monthList, saturday, sunday, thursday, tripDirection, tuesday, wednesday);
    }
    // The failed id is named in full, as package:type/entry, in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
