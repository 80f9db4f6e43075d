/*
 * Binds the view_calendar_header layout, a LinearLayout root holding a month name text view, a
 * RelativeLayout, a LinearLayout named day_names_grid and seven weekday text views. Inflation
 * feeds the root to bind, which locates all ten children and builds the binding only when none is
 * missing. The binding holds no state beyond these references.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class ViewCalendarHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dayNamesGrid;

  @NonNull
  public final TextView friday;

  @NonNull
  public final RelativeLayout headerParent;

  @NonNull
  public final TextView monday;

  @NonNull
  public final TextView monthName;

  @NonNull
  public final TextView saturday;

  @NonNull
  public final TextView sunday;

  @NonNull
  public final TextView thursday;

  @NonNull
  public final TextView tuesday;

  @NonNull
  public final TextView wednesday;

  private ViewCalendarHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dayNamesGrid, @NonNull TextView friday,
      @NonNull RelativeLayout headerParent, @NonNull TextView monday, @NonNull TextView monthName,
      @NonNull TextView saturday, @NonNull TextView sunday, @NonNull TextView thursday,
      @NonNull TextView tuesday, @NonNull TextView wednesday) {
    this.rootView = rootView;
    this.dayNamesGrid = dayNamesGrid;
    this.friday = friday;
    this.headerParent = headerParent;
    this.monday = monday;
    this.monthName = monthName;
    this.saturday = saturday;
    this.sunday = sunday;
    this.thursday = thursday;
    this.tuesday = tuesday;
    this.wednesday = wednesday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCalendarHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is passed as false every time; a true attachToParent adds the root to parent
   * afterwards and needs parent to be non-null.
   */
  @NonNull
  public static ViewCalendarHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_calendar_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCalendarHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Any break out of this block goes to the throw below; only complete success reaches the
    // return.
    missingId: {
      id = R.id.day_names_grid;
      LinearLayout dayNamesGrid = ViewBindings.findChildViewById(rootView, id);
      if (dayNamesGrid == null) {
        break missingId;
      }

      // Lookups follow alphabetical field order, not weekday order, so if friday and monday are
      // both missing, friday is the id reported.
      id = R.id.friday;
      TextView friday = ViewBindings.findChildViewById(rootView, id);
      if (friday == null) {
        break missingId;
      }

      id = R.id.header_parent;
      // findChildViewById returns the view under an unchecked generic cast, so if the view with
      // this id is not a RelativeLayout the assignment fails with ClassCastException.
      RelativeLayout headerParent = ViewBindings.findChildViewById(rootView, id);
      if (headerParent == null) {
        break missingId;
      }

      id = R.id.monday;
      TextView monday = ViewBindings.findChildViewById(rootView, id);
      if (monday == null) {
        break missingId;
      }

      id = R.id.monthName;
      TextView monthName = ViewBindings.findChildViewById(rootView, id);
      if (monthName == null) {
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

      // The root cast requires a LinearLayout; the ten children are passed in the constructor's
      // parameter order, which matches the field order.
      return new ViewCalendarHeaderBinding((LinearLayout) rootView, dayNamesGrid, friday,
          headerParent, monday, monthName, saturday, sunday, thursday, tuesday, wednesday);
    }
    // Converts the failed numeric id into its resource name, so the message shows which layout
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
