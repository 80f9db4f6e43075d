/*
 * View binding for the notifications screen. inflate builds the layout and passes its root to
 * bind, which looks up six required views by id and wraps them, with the root, in a new instance.
 * The lookups sit in a labelled block: a missing view breaks out with its id still held in id, and
 * the code after the block turns that id into a resource name for the exception. The instance only
 * holds references and never updates the views.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

/** View binding of R.layout.fragment_notifications. */
public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button allowNotificationsButton;

  @NonNull
  public final Button enableNotificationsButton;

  @NonNull
  public final CardView enableNotificationsLayout;

  @NonNull
  public final LinearLayout noContentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipe;

  private FragmentNotificationsBinding(@NonNull ConstraintLayout rootView, @NonNull Button allowNotificationsButton, @NonNull Button enableNotificationsButton, @NonNull CardView enableNotificationsLayout, @NonNull LinearLayout noContentLayout, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipe) {
    this.rootView = rootView;
    this.allowNotificationsButton = allowNotificationsButton;
    this.enableNotificationsButton = enableNotificationsButton;
    this.enableNotificationsLayout = enableNotificationsLayout;
    this.noContentLayout = noContentLayout;
    this.recyclerView = recyclerView;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root element's layout_* attributes, so the caller
    // must supply layout params when adding the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false still lets the parent build the root's layout params,
    // and the call returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps root pointing at the layout's own view, which bind needs
      // as its ConstraintLayout.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so after a break it names the view that was missing.
      id = R.id.allowNotificationsButton;
      // Searches the descendants of rootView, not rootView itself.
      Button allowNotificationsButton = ViewBindings.findChildViewById(rootView, id);
      if (allowNotificationsButton == null) {
        break missingId;
      }

      id = R.id.enable_notifications_button;
      Button enableNotificationsButton = ViewBindings.findChildViewById(rootView, id);
      if (enableNotificationsButton == null) {
        break missingId;
      }

      id = R.id.enableNotificationsLayout;
      CardView enableNotificationsLayout = ViewBindings.findChildViewById(rootView, id);
      if (enableNotificationsLayout == null) {
        break missingId;
      }

      id = R.id.noContentLayout;
      LinearLayout noContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (noContentLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      // rootView must be the layout's ConstraintLayout; binding any other view type fails on this
      // cast.
      return new FragmentNotificationsBinding((ConstraintLayout) rootView, allowNotificationsButton, enableNotificationsButton, enableNotificationsLayout, noContentLayout, recyclerView, swipe);
    }
    // The name takes the form package:id/entry, for example ending in id/swipe when the swipe
    // layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
