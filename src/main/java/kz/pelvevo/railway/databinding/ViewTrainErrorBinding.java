/*
 * Wraps the view_train_error layout, a LinearLayout with an error text, a start-search Button, a
 * TabLayout, a suggestion error container and an included block bound through
 * ViewSuggestedTrainsErrorBinding. inflate creates the tree and calls bind, which resolves the
 * children in order. For the included block, bind delegates to that class's own bind, so its
 * findButton, messageText and titleText are checked as well. Callers reach the nested views
 * through suggestedTrainsErrorView rather than by searching again.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import kz.pelvevo.railway.R;

public final class ViewTrainErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final Button startSearch;

  /**
   * Holds a nested binding, not a view; its getRoot returns the ConstraintLayout found as
   * suggestedTrainsErrorView.
   */
  @NonNull
  public final ViewSuggestedTrainsErrorBinding suggestedTrainsErrorView;

  @NonNull
  public final LinearLayout suggestionErrorContainer;

  @NonNull
  public final TabLayout tabLayout;

  private ViewTrainErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView errorText,
      @NonNull Button startSearch,
      @NonNull ViewSuggestedTrainsErrorBinding suggestedTrainsErrorView,
      @NonNull LinearLayout suggestionErrorContainer, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.startSearch = startSearch;
    this.suggestedTrainsErrorView = suggestedTrainsErrorView;
    this.suggestionErrorContainer = suggestionErrorContainer;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTrainErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTrainErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_train_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTrainErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.startSearch;
      Button startSearch = ViewBindings.findChildViewById(rootView, id);
      if (startSearch == null) {
        break missingId;
      }

      id = R.id.suggestedTrainsErrorView;
      // Looked up as a plain View because the nested binding does its own cast to ConstraintLayout
      // and its own child checks.
      View suggestedTrainsErrorView = ViewBindings.findChildViewById(rootView, id);
      if (suggestedTrainsErrorView == null) {
        break missingId;
      }
      // If the included layout lacks one of its own children, the nested bind throws first, naming
      // that inner ID (for example titleText), and the remaining lookups here never run.
      ViewSuggestedTrainsErrorBinding binding_suggestedTrainsErrorView = ViewSuggestedTrainsErrorBinding.bind(suggestedTrainsErrorView);

      id = R.id.suggestionErrorContainer;
      LinearLayout suggestionErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (suggestionErrorContainer == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The raw included view is not kept separately; it is reached through
      // suggestedTrainsErrorView.getRoot().
      return new ViewTrainErrorBinding((LinearLayout) rootView, errorText, startSearch,
          binding_suggestedTrainsErrorView, suggestionErrorContainer, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
