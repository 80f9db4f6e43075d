/*
 * Binds the view_calendar_header_new layout, a LinearLayout root whose only bound child is a month
 * name text view. bind checks that one child and then builds the binding.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class ViewCalendarHeaderNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Never null once the binding exists, since bind throws rather than construct without it.
   */
  @NonNull
  public final TextView monthName;

  private ViewCalendarHeaderNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView monthName) {
    this.rootView = rootView;
    this.monthName = monthName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCalendarHeaderNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to parent only when attachToParent is true, and parent must then be
   * non-null; the inflater never attaches it itself.
   */
  @NonNull
  public static ViewCalendarHeaderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_calendar_header_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCalendarHeaderNewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // With a single lookup, this is the only id the exception below can name.
      id = R.id.monthName;
      TextView monthName = ViewBindings.findChildViewById(rootView, id);
      if (monthName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ViewCalendarHeaderNewBinding((LinearLayout) rootView, monthName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
