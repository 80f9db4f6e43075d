/*
 * Wraps a horizontally scrolling filter bar with two check boxes and a sort label. The inflate
 * overloads build the tree from the layout resource and pass it to bind. bind looks up three
 * children by id and throws, naming the first missing id, when any is absent. newFilter is not a
 * child but the HorizontalScrollView root itself, so it and getRoot return the same object.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class TrainsFiltersLayoutBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final CheckBox lowerSeatsFilter;

  @NonNull
  public final HorizontalScrollView newFilter;

  @NonNull
  public final TextView sortTextView;

  @NonNull
  public final CheckBox talgoFilter;

  private TrainsFiltersLayoutBinding(@NonNull HorizontalScrollView rootView,
      @NonNull CheckBox lowerSeatsFilter, @NonNull HorizontalScrollView newFilter,
      @NonNull TextView sortTextView, @NonNull CheckBox talgoFilter) {
    this.rootView = rootView;
    this.lowerSeatsFilter = lowerSeatsFilter;
    this.newFilter = newFilter;
    this.sortTextView = sortTextView;
    this.talgoFilter = talgoFilter;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainsFiltersLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainsFiltersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes layout parameters here; the explicit addView below is the
    // sole attaching step.
    View root = inflater.inflate(R.layout.trains_filters_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainsFiltersLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.lower_seats_filter;
      CheckBox lowerSeatsFilter = ViewBindings.findChildViewById(rootView, id);
      if (lowerSeatsFilter == null) {
        break missingId;
      }

      // No lookup happens here: newFilter is the root cast to HorizontalScrollView, so this step
      // cannot break out. A root of another type fails with a ClassCastException before the
      // remaining lookups run.
      HorizontalScrollView newFilter = (HorizontalScrollView) rootView;

      id = R.id.sort_text_view;
      TextView sortTextView = ViewBindings.findChildViewById(rootView, id);
      if (sortTextView == null) {
        break missingId;
      }

      id = R.id.talgo_filter;
      CheckBox talgoFilter = ViewBindings.findChildViewById(rootView, id);
      if (talgoFilter == null) {
        break missingId;
      }

      return new TrainsFiltersLayoutBinding((HorizontalScrollView) rootView, lowerSeatsFilter,
          newFilter, sortTextView, talgoFilter);
    }
    // id holds the failed lookup's id; newFilter never sets it, so a failure reports only
    // lower_seats_filter, sort_text_view or talgo_filter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
