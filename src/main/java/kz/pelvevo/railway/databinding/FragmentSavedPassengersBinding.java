/*
 * Binds the saved passengers layout: a RelativeLayout root with a floating add button, the
 * passenger RecyclerView, a placeholder TextView and a progress bar. inflate builds
 * R.layout.fragment_saved_passengers and passes the root to bind, which resolves the four children
 * by id in order and returns a binding only if all are present. Otherwise it throws naming the
 * first absent id. The screen code then works on the views through the final fields.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kz.pelvevo.railway.R;

public final class FragmentSavedPassengersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton addButton;

  @NonNull
  public final RecyclerView passengerList;

  @NonNull
  public final TextView placeholder;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentSavedPassengersBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton addButton, @NonNull RecyclerView passengerList,
      @NonNull TextView placeholder, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.passengerList = passengerList;
    this.placeholder = placeholder;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSavedPassengersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSavedPassengersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root the layout's own RelativeLayout, which bind needs;
    // the parent, when given, still lets the inflater build matching layout params.
    View root = inflater.inflate(R.layout.fragment_saved_passengers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSavedPassengersBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.addButton;
      FloatingActionButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.passengerList;
      RecyclerView passengerList = ViewBindings.findChildViewById(rootView, id);
      if (passengerList == null) {
        break missingId;
      }

      id = R.id.placeholder;
      TextView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      // The layout id is progress_bar, unlike the progressBar id that the refund status and route
      // bindings look up, so each layout must keep its own spelling.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new FragmentSavedPassengersBinding((RelativeLayout) rootView, addButton, passengerList,
          placeholder, progressBar);
    }
    // getResourceName turns the int id into its full package:type/entry form, e.g.
    // package:id/placeholder when the placeholder check failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
