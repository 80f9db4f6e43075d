/*
 * Binds the fragment_calendar_new layout, whose root is a RelativeLayout, to its CalendarViewNew
 * and an ImageView. inflate builds the view tree and passes it to bind, which resolves both
 * children and throws a NullPointerException naming the first id it cannot find.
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
import kz.pelvevo.railway.views.calendar.CalendarViewNew;

public final class FragmentCalendarNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CalendarViewNew calendarView;

  @NonNull
  public final ImageView draggerImage;

  /**
   * Private, so only bind creates instances, and only after both lookups succeed.
   */
  private FragmentCalendarNewBinding(@NonNull RelativeLayout rootView,
      @NonNull CalendarViewNew calendarView, @NonNull ImageView draggerImage) {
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
  public static FragmentCalendarNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so root is always the layout's own
    // RelativeLayout; attachToParent, when true, adds it afterwards and then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_calendar_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // calendarView is checked before draggerImage, so if both are absent the exception names
      // only calendarView.
      id = R.id.calendarView;
      CalendarViewNew calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.draggerImage;
      ImageView draggerImage = ViewBindings.findChildViewById(rootView, id);
      if (draggerImage == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout; a different root type causes a
      // ClassCastException.
      return new FragmentCalendarNewBinding((RelativeLayout) rootView, calendarView, draggerImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
