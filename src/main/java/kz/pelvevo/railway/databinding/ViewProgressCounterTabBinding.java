/*
 * Binds the view_progress_counter_tab layout: a LinearLayout root with two TextViews and a
 * ContentLoadingProgressBar. Both inflate overloads inflate without attaching, add the root to the
 * parent when requested, and pass it to bind. bind finds the three children in order (counter,
 * progress bar, step name) and either builds the binding or throws a NullPointerException naming
 * the first missing id.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class ViewProgressCounterTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView flowStepCounter;

  /**
   * Typed as ContentLoadingProgressBar, so callers can use its delayed show and hide methods
   * without a cast.
   */
  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final TextView stepName;

  private ViewProgressCounterTabBinding(@NonNull LinearLayout rootView,
      @NonNull TextView flowStepCounter, @NonNull ContentLoadingProgressBar progressBar,
      @NonNull TextView stepName) {
    this.rootView = rootView;
    this.flowStepCounter = flowStepCounter;
    this.progressBar = progressBar;
    this.stepName = stepName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressCounterTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgressCounterTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_progress_counter_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgressCounterTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flow_step_counter;
      TextView flowStepCounter = ViewBindings.findChildViewById(rootView, id);
      if (flowStepCounter == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // A view with this id that is not a ContentLoadingProgressBar causes a ClassCastException on
      // this assignment rather than a null result.
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.step_name;
      TextView stepName = ViewBindings.findChildViewById(rootView, id);
      if (stepName == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must be a LinearLayout for the
      // cast.
      return new ViewProgressCounterTabBinding((LinearLayout) rootView, flowStepCounter, progressBar,
          stepName);
    }
    // The exception message carries the readable resource name of the first missing child, for
    // example the step_name entry if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
