/*
 * Wraps the views of the fragment_transfer_cars layout so callers reach its preloader, tab strip
 * and pager through typed fields instead of repeated id lookups. Either inflate method builds the
 * view tree and passes it to bind. bind finds each child by id and stops at the first one that is
 * absent; otherwise it constructs the binding holding the root and the three children. The fields
 * are final, so a binding stays tied to the one tree it was built from.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import kz.pelvevo.railway.R;
import kz.pelvevo.railway.views.PreloaderView;

/**
 * Views of R.layout.fragment_transfer_cars, rooted at a ConstraintLayout.
 */
public final class FragmentTransferCarsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PreloaderView preloaderView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances only come from bind, after every child has been found non-null.
   */
  private FragmentTransferCarsBinding(@NonNull ConstraintLayout rootView,
      @NonNull PreloaderView preloaderView, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.preloaderView = preloaderView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferCarsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferCarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the parent only supplies layout params and
    // attaching is done separately below. With attachToParent true and a null parent, addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_transfer_cars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferCarsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the child that was
    // missing.
    int id;
    missingId: {
      id = R.id.preloaderView;
      PreloaderView preloaderView = ViewBindings.findChildViewById(rootView, id);
      if (preloaderView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new FragmentTransferCarsBinding((ConstraintLayout) rootView, preloaderView, tabLayout,
          viewPager);
    }
    // Reached only through a break, and the message carries the full resource name of the first
    // missing id. For example, if preloaderView is found but tabLayout is absent, the message
    // names tabLayout and viewPager is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
