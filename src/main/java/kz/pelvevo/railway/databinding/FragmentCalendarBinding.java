/*
 * Gives typed access to the calendar screen layout: a RelativeLayout root holding a CalendarView
 * and a dragger image. Both inflate overloads inflate the same layout and hand its root to bind.
 * bind requires both children to be present before it builds the instance.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;
import kz.pelvevo.railway.views.calendar.CalendarView;

public final class FragmentCalendarBinding implements ViewBinding {
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView draggerImage;

  @NonNull
  private final RelativeLayout rootView;

  private FragmentCalendarBinding(@NonNull RelativeLayout rootView,
      @NonNull CalendarView calendarView, @NonNull ImageView draggerImage) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.draggerImage = draggerImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_calendar, parent, false);
    // parent must be non-null when attachToParent is true. Inflation itself never attaches, so
    // bind always receives the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found breaks out with its ID still in id, so calendarView is reported
    // ahead of draggerImage if both are absent.
    missingId: {
      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.draggerImage;
      ImageView draggerImage = ViewBindings.findChildViewById(rootView, id);
      if (draggerImage == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a RelativeLayout.
      return new FragmentCalendarBinding((RelativeLayout) rootView, calendarView, draggerImage);
    }
    // For example, a missing draggerImage gives "Missing required view with ID:
    // kz.pelvevo.railway:id/draggerImage".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
