/*
 * Wraps the fragment_subscriptions layout, rooted in a FrameLayout, and holds its content list,
 * empty-state container, empty-state icon and progress bar. Both inflate overloads feed the
 * inflated root to bind. bind looks up the four children by ID in order and builds the binding
 * only when all are present; otherwise it throws with the first missing ID's resource name.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class FragmentSubscriptionsBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final RelativeLayout emptyAlertContainer;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentSubscriptionsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView contentList, @NonNull RelativeLayout emptyAlertContainer,
      @NonNull ImageView emptyIcon, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.contentList = contentList;
    this.emptyAlertContainer = emptyAlertContainer;
    this.emptyIcon = emptyIcon;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the FrameLayout root as the returned view. Attaching, if requested, happens
    // through the addView below.
    View root = inflater.inflate(R.layout.fragment_subscriptions, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it names the missing view.
      id = R.id.content_list;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.empty_alert_container;
      RelativeLayout emptyAlertContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyAlertContainer == null) {
        break missingId;
      }

      id = R.id.empty_icon;
      ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if the root is another type.
      return new FragmentSubscriptionsBinding((FrameLayout) rootView, contentList,
          emptyAlertContainer, emptyIcon, progressBar);
    }
    // getResourceName gives package:type/entry, so a missing empty_icon, found after the first
    // two, yields a message ending in id/empty_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
