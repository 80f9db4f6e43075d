/*
 * Binds the train error layout, a FrameLayout with one PreloaderView child, to a typed field. With
 * a single required child, bind checks that child directly instead of using a labeled block, and
 * throws with the child's resource name when it is absent.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;
import kz.pelvevo.railway.views.PreloaderView;

public final class FragmentErrorTrainsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PreloaderView preloaderView;

  private FragmentErrorTrainsBinding(@NonNull FrameLayout rootView,
      @NonNull PreloaderView preloaderView) {
    this.rootView = rootView;
    this.preloaderView = preloaderView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentErrorTrainsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentErrorTrainsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout's own FrameLayout; attaching
    // is done below instead.
    View root = inflater.inflate(R.layout.fragment_error_trains, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentErrorTrainsBinding bind(@NonNull View rootView) {
    // The id constant is passed directly and reused in the message, so no separate id variable is
    // needed.
    PreloaderView preloaderView = ViewBindings.findChildViewById(rootView, R.id.preloaderView);
    if (preloaderView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.preloaderView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout's top view to be a FrameLayout, or it throws
    // ClassCastException.
    return new FragmentErrorTrainsBinding((FrameLayout) rootView, preloaderView);
  }
}
