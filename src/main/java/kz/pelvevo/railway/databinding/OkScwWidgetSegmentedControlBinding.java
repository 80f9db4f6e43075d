/*
 * Wraps the ok_scw_widget_segmented_control tree: a RelativeLayout root with a title TextView and
 * a LinearLayout of segments. bind looks up segmentsLayout first, then title, and returns a
 * binding only when both exist; otherwise the NullPointerException names the first one missing.
 * Both inflate overloads end in bind, with attaching done by hand after inflation.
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

public final class OkScwWidgetSegmentedControlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout segmentsLayout;

  @NonNull
  public final TextView title;

  private OkScwWidgetSegmentedControlBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout segmentsLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.segmentsLayout = segmentsLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OkScwWidgetSegmentedControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OkScwWidgetSegmentedControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ok_scw_widget_segmented_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OkScwWidgetSegmentedControlBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that, on a break, it names the view that was not found;
    // if both views are missing, the message names segmentsLayout.
    missingId: {
      id = R.id.segmentsLayout;
      LinearLayout segmentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (segmentsLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after the lookups, so a wrong root type shows up as
      // ClassCastException only once both children were found.
      return new OkScwWidgetSegmentedControlBinding((RelativeLayout) rootView, segmentsLayout,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
